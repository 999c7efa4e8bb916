package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
import android.view.View;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.RegUser;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.callback.SimpleCallBack;

/**
 * 注册页面: account, password, e-mail and an optional referrer; the server answers RegUser.
 */
@Page(name = "Register", anim = CoreAnim.slide)
public class Reg extends XPageFragment {

    public MaterialEditText mUser;
    public MaterialEditText mPass;
    public MaterialEditText mEmail;
    public MaterialEditText mRecommender;

    @Override
    public int getLayoutId() {
        return R.layout.layout_reg;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_forget:
                openPageForResult(Forget.class);
                break;
            case R.id.reg_button:
                if (!CommonUtils.isValidPassword(mUser.getText().toString())) {
                    ToastHelper.showError("帐号格式错误,6-16位数字或者字母");
                } else if (!CommonUtils.isValidPassword(mPass.getText().toString())) {
                    ToastHelper.showError("密码格式错误,6-16位数字或者字母");
                } else if (CommonUtils.isInvalidEmail(mEmail.getText().toString())) {
                    ToastHelper.showError("邮箱格式错误");
                } else {
                    LoadingDialog dialog = CommonUtils.showLoading(requireContext(), "提示", "正在注册中,请稍候...");
                    GetRequest request = XHttp.get("tools/Request/reg");
                    request.syncRequest = false;
                    request.onMainThread = true;
                    request.params.put("user", mUser.getText().toString());
                    request.params.put("pass", mPass.getText().toString());
                    request.params.put("email", mEmail.getText().toString());
                    request.params.put("recommend", mRecommender.getText().toString());
                    request.accessToken = true;
                    request.execute(new SimpleCallBack<RegUser>() {
                        @Override
                        public void onSuccess(RegUser regUser) {
                            dialog.dismiss();
                            ToastHelper.showSuccess(regUser.getMsg());
                            popToBack();
                        }

                        @Override
                        public void onError(ApiException e) {
                            dialog.dismiss();
                            ToastHelper.showError(e.getMessage());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}

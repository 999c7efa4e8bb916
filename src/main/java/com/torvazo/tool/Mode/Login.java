package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvazo.tool.R;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import app.tool.core.pages.LoginCallback;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

/**
 * 登陆页面
 */
@Page(name = "Login", anim = CoreAnim.slide)
public class Login extends XPageFragment {


    @BindView(R.id.login_user)
    public MaterialEditText mUser;
    @BindView(R.id.login_pass)
    public MaterialEditText mPass;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.login_button, R.id.login_reg, R.id.login_forget})
    public void onClick(View v) {
        Class pageClass;
        switch (v.getId()) {
            case R.id.login_button:
                // Both fields go through CommonUtils.isValidPassword, and the messages state 6-16 digits
                // or letters. The password is checked only after the account passes.
                if (!CommonUtils.isValidPassword(mUser.getText().toString())) {
                    ToastHelper.showError("帐号格式错误,6-16位数字或者字母");
                } else if (!CommonUtils.isValidPassword(mPass.getText().toString())) {
                    ToastHelper.showError("密码格式错误,6-16位数字或者字母");
                } else {
                    //发起登陆请求
                    LoadingDialog loadingDialog = CommonUtils.showLoading(getContext(), "提示", "正在登录中,请稍候...");
                    // The loading dialog is handed to LoginCallback together with this page.
                    GetRequest request = XHttp.get("tools/Request/login");
                    request.syncRequest = false;
                    request.onMainThread = true;
                    // User and password are sent as request parameters, along with device model,
                    // maker and SDK level.
                    request.params.put("user", mUser.getText().toString());
                    request.params.put("pass", mPass.getText().toString());
                    request.params.put("MODEL", Build.MODEL);
                    request.params.put("MANUFACTURER", Build.MANUFACTURER);
                    request.params.put("VERSION", Build.VERSION.SDK_INT);
                    request.accessToken = true;
                    request.execute(new LoginCallback(this, loadingDialog));
                    // Returns here so the shared openPageForResult call below runs only for the forget and
                    // register cases.
                    return;
                }
                return;
            case R.id.login_forget:
                pageClass = Forget.class;
                break;
            case R.id.login_reg:
                pageClass = Reg.class;
                break;
            default:
                return;
        }
        openPageForResult(pageClass);
    }
}

package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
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

import app.tool.core.pages.CodeInputCallback;
import app.tool.core.pages.SendCodeCallback;
import app.tool.core.pages.VerifyCodeCallback;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

@Page(name = "Forget Password", anim = CoreAnim.slide)
public class Forget extends XPageFragment {
    @BindView(R.id.forget_email)
    public MaterialEditText mEmail;

    public LoadingDialog loadingDialog;

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_forget;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.forget_reg, R.id.forget_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_reg:
                openPageForResult(Reg.class);
                break;
            case R.id.forget_button:
                // Kept in a field rather than a local, because SendCodeCallback receives only this
                // page.
                loadingDialog = CommonUtils.showLoading(requireContext(), "提示", "正在发送验证码,请稍候...");
                GetRequest request = XHttp.get("tools/Request/RegSend");
                request.syncRequest = false;
                request.onMainThread = true;
                request.params.put("email", mEmail.getText().toString());
                request.params.put("type", 1);
                request.accessToken = true;
                request.execute(new SendCodeCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the code-entry dialog for the given page. CodeInputCallback.INSTANCE is shared, while
     * VerifyCodeCallback gets this page.
     */
    public static void showVerifyDialog(Forget forget) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(forget.getContext());
        dialog.title = ("邮箱验证码");
        dialog.inputRange(6, 6);
        dialog.input("邮箱验证码已发送,请输入您的验证码", "", false, CodeInputCallback.INSTANCE);
        dialog.onPositiveCallback = new VerifyCodeCallback(forget);
        dialog.cancelable = false;
        dialog.canceledOnTouchOutside = false;
        dialog.show();
    }


    @Override
    public void initViews() {

    }
}

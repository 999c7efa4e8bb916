package app.tool.core.pages;

import android.content.Intent;

import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.Login;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xhttp2.exception.ApiException;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

/**
 * The answer to Mode/Login: the user is kept as the new login page keeps it (saved "UserInfo" and
 * AppSession), then the page closes with result 600 so that its opener shows the user.
 */
public class LoginCallback extends SimpleCallBack<UserLoginInfo> {
    public final Login login;
    public final LoadingDialog dialog;

    public LoginCallback(Login login, LoadingDialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(UserLoginInfo loginInfo) {
        CommonUtils.saveLogin(login.requireContext(), loginInfo);
        dialog.dismiss();
        ToastHelper.showSuccess("登录成功");
        login.setFragmentResult(600, new Intent());
        login.popToBack();
    }

    @Override
    public void onError(ApiException e) {
        dialog.dismiss();
        ToastHelper.showError(e.getMessage());
    }
}

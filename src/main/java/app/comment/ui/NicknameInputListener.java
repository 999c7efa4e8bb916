/*
 * Handles the confirm button of an input dialog by sending the entered text to setNickName. A
 * loading dialog is shown first on the user-info screen's context. It is handed, with the text, to
 * a NicknameSetCallback, which dismisses it on both success and error.
 */
package app.comment.ui;

import android.view.View;

import app.http.rewrite.ApiService;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observable;

public final class NicknameInputListener implements OnInputDialogButtonClickListener {
    public final ViewUserInfoNew userInfoView;

    public NicknameInputListener(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View v, String inputText) {
        LoadingDialog loading = CommonUtils.showLoading(
                userInfoView.context, "提示", "正在设置中,请稍候...");
        Observable<Boolean> call = XHttpProxy.proxy(ApiService.class).setNickName(inputText);
        NicknameSetCallback callback = new NicknameSetCallback(userInfoView, inputText, loading);
        call.subscribe(callback);
        return false;
    }
}

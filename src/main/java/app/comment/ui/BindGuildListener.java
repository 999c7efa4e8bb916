package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import app.http.rewrite.ApiService;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

/**
 * Button handler for the input dialog that takes a QQ channel ID and binds it to the user shown in
 * userInfoView.
 */
public final class BindGuildListener implements OnInputDialogButtonClickListener {
    public final ViewUserInfoNew userInfoView;

    @Override // com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view, String guildId) {
        Objects.requireNonNull(userInfoView);
        if (!CommonUtils.isValidQqChannelId(guildId)) {
            ToastHelper.showToast("QQ频道ID格式不正确");
        } else {
            // The loading prompt goes into the callback, which dismisses it on both success and
            // error.
            BindGuildCallback callback = new BindGuildCallback(userInfoView, CommonUtils.showLoading(userInfoView, "提示", "正在绑定中,请稍候..."));
            // Sends bindGuild with the text exactly as typed. The callback refreshes the user info
            // when it succeeds.
            XHttpProxy.proxy(ApiService.class).bindGuild(guildId).subscribe(callback);
            new CompositeDisposable().add(callback);
        }
        // Returning false lets DialogX close the input dialog after the click.
        return false;
    }

    public BindGuildListener(ViewUserInfoNew viewUserInfoNew) {
        this.userInfoView = viewUserInfoNew;
    }
}

/*
 * Handles the confirm button of a text-input dialog that binds a QQ id to the account. An id that
 * CommonUtils.isInvalidQqId flags only produces a toast. Any other id opens a loading dialog on
 * the user-info view and is sent through the proxied ApiService.bindQQId request, with a
 * BindQqNumberCallback subscribed to the reply.
 */
package app.comment.ui;

import android.view.View;

import app.http.rewrite.ApiService;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observable;
import io.reactivex.internal.util.OpenHashSet;

public final class BindQqNumberListener implements OnInputDialogButtonClickListener {

    public final ViewUserInfoNew userInfoView;

    public BindQqNumberListener(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View v, String qq) {

        // Validation runs before any loading dialog is created, so a rejected id leaves nothing
        // open that would need dismissing.
        if (CommonUtils.isInvalidQqId(qq)) {
            ToastHelper.showToast("QQ号码ID格式不正确");
            return false;
        }
        // The loading dialog is created before the request so that the callback built below can be
        // given a reference to it.
        LoadingDialog loadingDialog = CommonUtils.showLoading(userInfoView, "提示", "正在绑定中,请稍候...");
        Observable observable = XHttpProxy.proxy(ApiService.class)
                .bindQQId(qq);
        // The callback gets the loading dialog and is responsible for dismissing it when the
        // request finishes.
        BindQqNumberCallback callback = new BindQqNumberCallback(userInfoView, loadingDialog);
        observable.subscribe(callback);
        // keep the subscription in a disposable set
        new OpenHashSet<>().add(callback);
        return false;
    }
}

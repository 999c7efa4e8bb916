/*
 * Sends a reply to a comment when the reply dialog's submit button is clicked. A loading dialog
 * stays up during the request. On success the reply text is written into the comment as its author
 * field, and the row is redrawn. The loading dialog and the reply dialog are closed on success and
 * on error alike.
 */
package app.comment.ui2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.xuexiang.xhttp2.XHttpProxy;

import app.http.CommentApi;
import app.http.rewrite.ErrorLoggingObserver;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class CommentSubmitListener implements View.OnClickListener{
    public final ReplyInputBinder replyBinder;
    public final EditText input;
    public final BottomDialog bottomDialog;

    @Override
    public void onClick(View v) {
        // The loading dialog is shown before the request starts, so each response path below must
        // dismiss it.
        LoadingDialog loadingDialog = CommonUtils.showLoading(replyBinder.adapter.context,"提示","正在留言中,请稍候...");
        Observable<Boolean> request = XHttpProxy.proxy(CommentApi.class)
                .replyComment(replyBinder.bean.getId(), input.getText().toString());
        ErrorLoggingObserver<Boolean> callback = new ErrorLoggingObserver<Boolean>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSuccess(Boolean response) {
                //修改本地data 然后刷新
                //设置作者
                replyBinder.bean.setAdmin(input.getText().toString());
                // The comment's row as the list stands now, which may have shifted since the menu
                // opened.
                replyBinder.adapter.refreshItem(replyBinder.adapter.items.indexOf(replyBinder.bean));
                loadingDialog.dismiss();
                bottomDialog.dismiss();
            }

            @Override
            public void onError(ApiException e) {
                // The superclass handling runs first, then the message is shown to the user.
                super.onError(e);
                ToastHelper.show(e.getMessage());
                loadingDialog.dismiss();
                bottomDialog.dismiss();
            }
        };
        request.subscribe(callback);
        new CompositeDisposable().add(callback);
    }

    public CommentSubmitListener(ReplyInputBinder replyBinder, EditText input, BottomDialog bottomDialog) {
        this.replyBinder = replyBinder;
        this.input = input;
        this.bottomDialog = bottomDialog;
    }
}

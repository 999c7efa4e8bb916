/*
 * Posts the text from a bottom comment dialog as a new message and, on success, shows it at the
 * top of the comment list without reloading. A click closes the dialog, opens a loading dialog and
 * calls ApiService.sendMsg. Success builds a CommentJson.DataBean from the returned id and the
 * AppSession fields, and failure shows the error text. Both paths dismiss the loading dialog.
 */
package app.comment.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import app.data.core.common.AppSession;
import app.http.rewrite.ErrorLoggingObserver;
import app.http.rewrite.ApiService;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.TimeUtil;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.torvazo.tool.common.Json.CommentJson;
import com.torvazo.tool.common.Json.SendMsgJson;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Objects;

public class SubmitCommentListener implements View.OnClickListener {
    public final CommentInputBinder inputBinder;
    public final BottomDialog commentDialog;
    public final EditText inputEdit;

    public SubmitCommentListener(CommentInputBinder inputBinder, BottomDialog commentDialog, EditText inputEdit) {
        this.inputBinder = inputBinder;
        this.commentDialog = commentDialog;
        this.inputEdit = inputEdit;
    }

    @Override
    public void onClick(View v) {
        this.commentDialog.dismiss();
        LoadingDialog loadingDialog = CommonUtils
                .showLoading(this.inputBinder.context, "提示", "正在留言中,请稍候...");
        ErrorLoggingObserver<SendMsgJson> callback = new ErrorLoggingObserver<SendMsgJson>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSuccess(SendMsgJson data) {
                CommentJson.DataBean head = new CommentJson.DataBean();
                head.setLike(0);
                head.setId(data.getId());
                head.setUser(AppSession.user);
                head.setNickname(AppSession.nickname);
                // The content is read from inputEdit again here rather than taken from the value
                // sent, so it shows whatever the field holds when the reply arrives.
                head.setContent(inputEdit.getText().toString());
                // The admin flag is stored as an int: 1 for an admin session and 0 otherwise.
                head.setIsAdminUser(AppSession.admin ? 1 : 0);
                // The timestamp comes from the device clock, formatted as year-month-day and
                // 24-hour hours:minutes:seconds, not from the server.
                head.setTime(TimeUtil.format(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                // Inserting at index 0 and notifying only that insertion puts the new comment
                // first and updates one row instead of rebinding the whole list.
                inputBinder.commentView.commentAdapter.items.add(0, head);
                inputBinder.commentView.commentAdapter.notifyItemInserted(0);
                // On an empty board the list shows in place of the empty state.
                inputBinder.commentView.mLlStateful.stContainer.setVisibility(View.GONE);
                inputBinder.commentView.mLlStateful.content.setVisibility(View.VISIBLE);
                inputBinder.commentView.mRecyclerView.scrollToPosition(0);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                String message = e.getMessage();
                // A null message becomes an empty string, so the toast is never passed null.
                ToastHelper.show(Objects.toString(message, ""));
                loadingDialog.dismiss();
            }
        };
        Observable observable = XHttpProxy.proxy(ApiService.class)
                .sendMsg(inputEdit.getText().toString());
        observable.subscribe(callback);
        Objects.requireNonNull(callback, "disposable is null");
        // keep the subscription in a disposable set
        new CompositeDisposable().add(callback);
    }
}

package app.comment.ui2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xhttp2.XHttpProxy;

import java.util.Objects;

import app.core.error.RequestException;
import app.http.CommentApi;
import app.http.RequestCallback;
import app.util.AppUtils;
import app.util.Toasts;
import app.widget.loading.ProgressPopup;
import reactive.core.Source;
import reactive.core.internal.observers.SubscriberSink;

/**
 * Posts the typed text as a reply to the comment the menu was opened on, then updates that row
 * locally.
 */
public class CommentSubmitListener implements View.OnClickListener{
    public final MenuItemClickListener menuListener;
    public final EditText input;
    public final BottomDialog bottomDialog;

    @Override
    public void onClick(View v) {
        // The loading popup stays up until one of the callbacks dismisses it.
        ProgressPopup loadingDialog = AppUtils.showLoading(menuListener.binder.context,"提示","正在留言中,请稍候...");
        Source request = XHttpProxy.proxy(CommentApi.class)
                .replyComment(menuListener.bean.getId(), input.getText().toString());
        RequestCallback<Boolean> callback = new RequestCallback<Boolean>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSuccess(Boolean response) {
                Boolean s = response;
                //修改本地data 然后刷新
                //设置作者
                ((CommentJson.DataBean) menuListener.binder.dataList.get(menuListener.position)).setAdmin(input.getText().toString());
                // Uses the position captured when the menu opened. If the list has shifted since
                // then, another row is updated.
                menuListener.binder.refreshItem(menuListener.position);
                loadingDialog.dismiss();
                bottomDialog.dismiss();
            }

            @Override
            public void onError(RequestException e) {
                super.onError(e);
                // requireNonNull throws when the error has no message, before either dialog is
                // dismissed.
                Toasts.show((CharSequence) Objects.requireNonNull(e.getMessage()));
                loadingDialog.dismiss();
                bottomDialog.dismiss();
            }
        };
        request.subscribe(callback);
        try {
            new SubscriberSink<>().attach(callback);
        } catch (Throwable e) {
            throw e;
        }
    }

    public CommentSubmitListener(MenuItemClickListener menuListener, EditText input, BottomDialog bottomDialog) {
        this.menuListener = menuListener;
        this.input = input;
        this.bottomDialog = bottomDialog;
    }
}

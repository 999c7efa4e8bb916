/*
 * Handles the reply to a comment delete request for a CommentListAdapter. The comment object is
 * captured when the request starts, and on success the row is found by that object rather than by
 * the old index. Both the success and the error path close the loading dialog.
 */
package app.comment.ui2;

import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import app.lib.widget.dialog.loading.core.LoadingDialog;

public class DeleteCallback extends ErrorLoggingObserver<Boolean> {
    /**
     * The position when the request starts; the comment at it is looked up again when the reply
     * arrives.
     */
    public final int position;
    public final Object comment;
    public final CommentListAdapter adapter;
    public final LoadingDialog loadingDialog;

    @Override
    public void onSuccess(Boolean aBoolean) {
        // indexOf gives -1 when the comment is no longer in the list, and then nothing is removed
        // or notified.
        int position = adapter.items.indexOf(comment);
        if (position >= 0) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        loadingDialog.dismiss();

    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());

        loadingDialog.dismiss();
    }

    public DeleteCallback(CommentListAdapter adapter, int position, LoadingDialog loadingDialog) {
        this.adapter = adapter;
        this.position = position;
        // position must be a valid index into adapter.items when the callback is built.
        this.comment = adapter.items.get(position);
        this.loadingDialog = loadingDialog;

    }
}

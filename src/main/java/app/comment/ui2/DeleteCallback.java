package app.comment.ui2;

import app.comment.common.http.BaseHook;
import app.ui.toast.util.device.ToastHelper;
import app.lib.http.exception.ApiException;
import app.lib.ui.widget.dialog.loading.LoadingDialog;

public class DeleteCallback extends BaseHook<Boolean> {
    /**
     * The position is fixed when the request starts and is used unchanged when the reply arrives.
     */
    public final int position;
    public final CommentAdapter adapter;
    public final LoadingDialog loadingDialog;

    @Override
    public void onSuccess(Boolean aBoolean) {
        // The backing list shrinks before notifyItemRemoved, so the adapter's count already
        // matches the removal.
        adapter.adapter.remove(position);
        adapter.notifyItemRemoved(position);
        loadingDialog.dismiss();

    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());

        // Error and success both close the loading dialog.
        loadingDialog.dismiss();
    }

    public DeleteCallback(CommentAdapter adapter, int position, LoadingDialog loadingDialog) {
        this.adapter = adapter;
        this.position = position;
        this.loadingDialog = loadingDialog;

    }
}

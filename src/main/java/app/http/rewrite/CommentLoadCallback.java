package app.http.rewrite;

import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xhttp2.exception.ApiException;

import app.main.module.data.http.CommentLoader;
import app.ui.toast.util.device.ToastHelper;

/**
 * Hands a page of comments to the loader's callback: a refresh replaces the list (0), or shows the
 * empty state when there is none or on an error (1); a load-more appends (3); the last page also
 * ends load-more (2).
 */
public class CommentLoadCallback extends ErrorLoggingObserver<CommentJson> {
    public final CommentLoader loader;
    public final boolean refresh;

    public CommentLoadCallback(CommentLoader loader, boolean refresh) {
        this.loader = loader;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CommentJson json) {
        boolean empty = json.getData() == null || json.getData().isEmpty();
        if (refresh) {
            loader.callback.onResult(empty ? 1 : 0, json);
        } else if (!empty) {
            loader.callback.onResult(3, json);
        }
        if (!refresh && empty || !empty && json.getCurrent_page() >= json.getLast_page()) {
            loader.callback.onResult(2, json);
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());
        loader.callback.onResult(refresh ? 1 : -1, null);
    }
}

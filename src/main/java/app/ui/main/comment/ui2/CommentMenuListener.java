/*
 * Dispatches a bottom-menu pick for one comment by its label text, so the labels must match those
 * the menu was built with. The delete entry shows a loading dialog and sends a delete request
 * through the comment API proxy, handing the adapter, stored position and loader to
 * DeleteCallback. The reply entry opens a bottom input dialog. The copy entries put the user id or
 * the content on the clipboard.
 */
package app.ui.main.comment.ui2;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xhttp2.XHttpProxy;

import app.comment.ui2.ReplyInputBinder;
import app.comment.ui2.CommentListAdapter;
import app.comment.ui2.DeleteCallback;
import app.http.CommentApi;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class CommentMenuListener implements OnMenuItemClickListener {
    public final CommentListAdapter adapter;
    public final CommentJson.DataBean comment;
    public final int position;

    public CommentMenuListener(CommentListAdapter adapter, CommentJson.DataBean comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final boolean onClick(Object menu, CharSequence charSequence, int index) {
        // Matching on the label rather than the index lets menus of different lengths share this
        // handler; any label not listed here does nothing.
        switch (charSequence.toString()) {
            case "删除帖子":
                LoadingDialog loadingDialog = CommonUtils.showLoading(adapter.context, "提示", "正在删除中,请稍候...");
                Observable<Boolean> request = XHttpProxy.proxy(CommentApi.class).deleteComment(comment.getId());
                DeleteCallback observer = new DeleteCallback(adapter, position, loadingDialog);
                request.subscribe(observer);
                try {
                    new CompositeDisposable().add(observer);
                    break;
                } catch (Throwable e) {
                    throw e;
                }

            case "回复帖子":
                BottomDialog dialog = BottomDialog.show(new ReplyInputBinder(adapter, -1744043971, comment, position));
                dialog.setAllowInterceptTouch(false);
                break;

            case "复制UserId":
                // The user id comes from the list item at the stored position, not from the
                // captured comment, so the list must not have shifted since the menu opened.
                CommonUtils.copyToClipboard(adapter.context, ((CommentJson.DataBean) adapter.items.get(position)).getUser());
                PopTip.show("已复制到剪切板");
                break;

            case "复制内容":
                CommonUtils.copyToClipboard(adapter.context, comment.getContent());
                ToastHelper.show("内容已复制");
                break;

            default:
                break;
        }

        return false;
    }
}

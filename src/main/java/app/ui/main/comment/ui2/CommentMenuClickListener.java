package app.ui.main.comment.ui2;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.common.Json.CommentJson;

import app.comment.ui2.BottomMenuIconCallback;
import app.comment.ui2.CommentListAdapter;
import app.data.core.common.AppSession;

/**
 * Opens the bottom menu for one comment. Its labels are the keys CommentMenuListener switches on,
 * so both files must change together.
 */
public final class CommentMenuClickListener implements View.OnClickListener {
    public final CommentListAdapter adapter;
    public final CommentJson.DataBean bean;
    public final int position;

    public CommentMenuClickListener(CommentListAdapter adapter, CommentJson.DataBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    /**
     * For a non-admin, a comment whose user is null throws here.
     */
    @Override
    public final void onClick(View v) {
        int position = adapter.items.indexOf(bean);
        // Full menu for an admin, delete for the comment's own author, copy only otherwise
        BottomMenu.show((AppSession.admin ? new String[]{"复制内容", "删除帖子", "回复帖子", "复制UserId"} : bean.getUser().equals(AppSession.user) ? new String[]{"复制内容", "删除帖子"} : new String[]{"复制内容"})).setOnIconChangeCallBack(new BottomMenuIconCallback(adapter, false)).setOnMenuItemClickListener(new CommentMenuListener(adapter, bean, position));
    }
}

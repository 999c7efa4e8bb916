package app.main.module.comment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvazo.tool.view.ViewComment;

/**
 * Pull to refresh on the comment screen: loads the first page again.
 */
public final class CommentRefreshListener implements OnRefreshListener {
    public final ViewComment viewComment;

    public CommentRefreshListener(ViewComment viewComment) {
        this.viewComment = viewComment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewComment.loadComments(true);
    }
}

package app.main.module.comment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.torvazo.tool.view.ViewComment;

/**
 * Load more on the comment screen: loads the next page.
 */
public final class CommentLoadMoreListener implements OnLoadMoreListener {
    public final ViewComment commentView;

    public CommentLoadMoreListener(final ViewComment commentView) {
        this.commentView = commentView;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        commentView.loadComments(false);
    }
}

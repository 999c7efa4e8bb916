/*
 * Click handler that tells the comment screen's refresh layout to start a refresh, as if the user
 * had pulled it down, whenever the attached widget is tapped.
 */
package app.comment.ui;

import android.view.View;

import com.torvazo.tool.view.ViewComment;

public final class RefreshCommentListener implements View.OnClickListener {
    public final ViewComment commentView;

    public RefreshCommentListener(ViewComment commentView) {
        this.commentView = commentView;
    }

    @Override
    public final void onClick(View v) {
        this.commentView.mRefreshLayout.autoRefresh();
    }
}

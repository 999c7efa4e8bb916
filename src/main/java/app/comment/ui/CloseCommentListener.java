/*
 * Click handler that finishes the comment screen it was constructed with, closing that screen
 * whenever the attached widget is tapped.
 */
package app.comment.ui;

import android.view.View;

import com.torvazo.tool.view.ViewComment;

public final class CloseCommentListener implements View.OnClickListener {
    public final ViewComment commentView;

    public CloseCommentListener(ViewComment commentView) {
        this.commentView = commentView;
    }

    @Override
    public final void onClick(View v) {
        this.commentView.finish();
    }
}

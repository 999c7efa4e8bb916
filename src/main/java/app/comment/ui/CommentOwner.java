package app.comment.ui;

import com.torvazo.tool.view.ViewComment;

import app.base.widget.recycler.listener.BytePayload;

/**
 * Carries the comment view so it can travel as a BytePayload.
 */
public final class CommentOwner implements BytePayload {
    public final ViewComment commentView;

    public CommentOwner(final ViewComment commentView) {
        this.commentView = commentView;
    }
}

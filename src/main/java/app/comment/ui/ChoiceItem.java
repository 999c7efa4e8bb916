package app.comment.ui;

import com.torvazo.tool.view.ViewComment;

/**
 * Keeps the comment view it was created for and declares no methods of its own.
 */
public final class ChoiceItem implements OoOoOo0O0o0oO0o0.oOoOoOo0oO0oO0o0.oOoOoOoOoOoOoO0o.oOo0oOo0Oo0oO0Oo.OoOoO0o0oO0O0O0O.oOoOoOo0oOo0o0oO {
    public final ViewComment viewComment;

    public ChoiceItem(ViewComment viewComment) {
        this.viewComment = viewComment;
    }
}

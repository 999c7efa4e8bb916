/*
 * Opens a bottom dialog for writing a comment when the view is clicked. The dialog's layout is
 * bound through CommentInputBinder, which receives the stored comment view and context.
 */
package app.comment.ui;

import android.content.Context;
import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.torvazo.tool.view.ViewComment;

public final class CommentClickListener implements View.OnClickListener {
    public final ViewComment commentView;
    public final Context context;

    @Override
    public final void onClick(View v) {
        BottomDialog.show(new CommentInputBinder(this.commentView, -1744043971, this.context)).setAllowInterceptTouch(false);
    }

    public CommentClickListener(ViewComment commentView, Context context) {
        this.commentView = commentView;
        this.context = context;
    }
}

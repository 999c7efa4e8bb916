package app.comment.ui;

import android.view.View;

import com.torvazo.tool.view.ViewForget;

/**
 * Closes the forget screen when clicked and sets no activity result.
 */
public final class ForgetFinishClickListener implements View.OnClickListener {
    public final ViewForget viewForget;

    public ForgetFinishClickListener(ViewForget viewForget) {
        this.viewForget = viewForget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.viewForget.finish();
    }
}

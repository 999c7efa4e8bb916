/*
 * Closes the given ViewReg screen by calling its finish method when the attached view is clicked.
 */
package app.comment.ui;

import android.view.View;

import com.torvazo.tool.view.ViewReg;

public final class FinishClickListener implements View.OnClickListener {
    public final ViewReg activity;

    public FinishClickListener(ViewReg activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Click handler that finishes the login activity it was given, so tapping the attached widget
 * closes the login screen.
 */
package app.comment.ui;

import android.view.View;

import com.torvazo.tool.view.ViewUserLoginActivity;

public final class CloseLoginListener implements View.OnClickListener {
    public final ViewUserLoginActivity activity;

    public CloseLoginListener(ViewUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}

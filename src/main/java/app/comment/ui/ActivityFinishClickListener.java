package app.comment.ui;

import android.content.Intent;
import android.view.View;

import com.torvazo.tool.view.ViewUserInfoNew;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final ViewUserInfoNew userInfoView;

    public ActivityFinishClickListener(ViewUserInfoNew viewUserInfoNew) {
        this.userInfoView = viewUserInfoNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The result must be set before finish() so the calling screen receives code 10101 with an
        // empty Intent.
        userInfoView.setResult(10101, new Intent());
        this.userInfoView.finish();
    }
}

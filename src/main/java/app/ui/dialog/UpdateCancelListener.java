package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * The update dialog's "取消": the update waits for the next check.
 */
public final class UpdateCancelListener implements View.OnClickListener {
    public final UpdateCheckCallback callback;

    public UpdateCancelListener(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        PopTip.show("已取消更新");
    }
}

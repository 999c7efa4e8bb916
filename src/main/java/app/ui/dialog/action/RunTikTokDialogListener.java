/*
 * Dialog button handler that launches the RunTikTok app through ToolUtils.openApp, using the
 * module's context.
 */
package app.ui.dialog.action;

import android.content.Context;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.Module.Module_APP;

import app.tool.util.ToolUtils;

import java.util.Objects;

public final class RunTikTokDialogListener implements OnDialogButtonClickListener {
    public final Module_APP module;

    public RunTikTokDialogListener(final Module_APP module) {
        this.module = module;
    }

    @Override
    public final boolean onClick(BaseDialog dialog, View v) {
        MessageDialog dialog1 = (MessageDialog)dialog;
        // The context is read from the module at click time, not when the listener is built.
        Context ctx = module.getContext();
        // A null context throws here, so openApp never receives null.
        Objects.requireNonNull(ctx);
        ToolUtils.openApp(ctx, "RunTikTok", 1);
        return false;
    }
}

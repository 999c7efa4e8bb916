package app.tool.core.pages;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * The input dialogs' change listener (the e-mail code, the upgrade code, the Telegram id): the
 * text is read when the button is pressed, so a change needs nothing.
 */
public class CodeInputCallback implements MaterialDialog.InputCallback {
    public static final CodeInputCallback INSTANCE = new CodeInputCallback();

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
    }
}

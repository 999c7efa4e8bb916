package app.comment.ui2;

import android.widget.EditText;

import app.ui.toast.util.device.CommonUtils;

/**
 * Opens the soft keyboard on the reply field, using the adapter's context reached through the menu
 * listener.
 */
public final class TextInputRunnable implements Runnable {
    public final ReplyInputBinder menuListener;
    public final EditText input;

    @Override
    public final void run() {
        CommonUtils.showKeyboard(menuListener.adapter.context, input);
    }

    public TextInputRunnable(ReplyInputBinder menuItemClickListener, EditText editText) {
        menuListener = menuItemClickListener;
        input = editText;
    }
}

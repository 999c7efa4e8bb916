package app.comment.ui2;

import android.widget.EditText;

import app.ui.toast.util.device.CommonUtils;

/**
 * Opens the soft keyboard on the reply field, using the adapter's context reached through the reply
 * binder.
 */
public final class TextInputRunnable implements Runnable {
    public final ReplyInputBinder replyBinder;
    public final EditText input;

    @Override
    public final void run() {
        CommonUtils.showKeyboard(replyBinder.adapter.context, input);
    }

    public TextInputRunnable(ReplyInputBinder binder, EditText editText) {
        replyBinder = binder;
        input = editText;
    }
}

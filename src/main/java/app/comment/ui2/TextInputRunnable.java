package app.comment.ui2;

import android.widget.EditText;

import app.util.AppUtils;

/**
 * Opens the soft keyboard on the reply field, using the binder's context reached through the menu
 * listener.
 */
public final class TextInputRunnable implements Runnable {
    public final MenuItemClickListener menuListener;
    public final EditText input;

    @Override
    public final void run() {
        AppUtils.showKeyboard(menuListener.binder.context, input);
    }

    public TextInputRunnable(MenuItemClickListener menuItemClickListener, EditText editText) {
        menuListener = menuItemClickListener;
        input = editText;
    }
}

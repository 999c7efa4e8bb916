package app.tool.core.pages;

import g.k.c.d.g.a.h_2;

/**
 * The input dialogs' change listener (the e-mail code, the upgrade code, the Telegram id): the
 * text is read when the button is pressed, so a change needs nothing.
 */
public class CodeInputCallback implements h_2.InputCallback {
    public static final CodeInputCallback INSTANCE = new CodeInputCallback();

    @Override
    public void onInput(h_2 dialog, CharSequence input) {
    }
}

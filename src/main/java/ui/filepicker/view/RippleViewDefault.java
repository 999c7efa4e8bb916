/*
 * Adds only a constructor that passes the context to RippleView's constructor.
 */
package ui.filepicker.view;

import android.content.Context;

public class RippleViewDefault extends RippleView {
    public RippleViewDefault(Context context) {
        super(context);
    }
}

package ui.filepicker.view;

import android.content.Context;
import android.widget.CheckBox;

/**
 * The check mark of an option row: shows whether the option is on.
 */
public class RippleView extends CheckBox {
    public RippleView(Context context) {
        super(context);
    }
}

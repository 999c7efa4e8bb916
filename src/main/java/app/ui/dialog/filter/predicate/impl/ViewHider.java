/*
 * Sets the given ImageView to GONE, so it is hidden and takes no layout space, then returns false.
 */
package app.ui.dialog.filter.predicate.impl;

import app.ui.toast.util.device.CommonUtils;

import android.view.View;
import android.widget.ImageView;

public final class ViewHider implements CommonUtils.ObjectFilter {
    public static final ViewHider INSTANCE = new ViewHider();
    @Override
    public boolean accept(Object view) {
        ((ImageView) view).setVisibility(View.GONE);
        return false;
    }
}

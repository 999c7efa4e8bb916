/*
 * Overwrites every element of the given int array with zero in place, then returns false.
 */
package app.ui.dialog.filter.predicate.impl;

import app.ui.toast.util.device.CommonUtils;

public final class IntArrayZeroer implements CommonUtils.ObjectFilter {
    public static final IntArrayZeroer INSTANCE = new IntArrayZeroer();
    @Override
    public boolean accept(Object arrayInt) {
        // Any argument that is not an int[] throws ClassCastException here.
        int[] ints = (int[]) arrayInt;
        int i = 0;
        int len = ints.length;
        while (i < len) {
            ints[i++] = 0;
        }
        return false;
    }
}

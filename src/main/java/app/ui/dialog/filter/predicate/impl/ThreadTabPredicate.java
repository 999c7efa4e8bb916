/*
 * Matches objects whose tab_type field, read by name through XposedHelpers, equals 92.
 */
package app.ui.dialog.filter.predicate.impl;

import de.robv.android.xposed.XposedHelpers;

import java.util.function.Predicate;

public final class ThreadTabPredicate implements Predicate {
    public static final ThreadTabPredicate INSTANCE = new ThreadTabPredicate();
    @Override
    public boolean test(Object o) {
        // The field must hold an Integer; a null value throws when the cast unboxes it.
        return (int) XposedHelpers.getObjectField(o, "tab_type") == 92;
    }
}

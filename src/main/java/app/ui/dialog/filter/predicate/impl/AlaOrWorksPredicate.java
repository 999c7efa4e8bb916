/*
 * Tests an object by reflection: true when its ala_info field is set, or when its works_info is
 * set and its is_works equals 1.
 */
package app.ui.dialog.filter.predicate.impl;

import de.robv.android.xposed.XposedHelpers;

import java.util.function.Predicate;

public final class AlaOrWorksPredicate implements Predicate {
    public static final AlaOrWorksPredicate INSTANCE = new AlaOrWorksPredicate();
    @Override
    public boolean test(Object o) {
        // The && short-circuit reads is_works only when works_info is non-null, and is_works must
        // hold an Integer or the cast throws.
        return XposedHelpers.getObjectField(o, "ala_info") != null || (XposedHelpers.getObjectField(o, "works_info") != null && (int) XposedHelpers.getObjectField(XposedHelpers.getObjectField(o, "works_info"), "is_works") == 1);
    }
}

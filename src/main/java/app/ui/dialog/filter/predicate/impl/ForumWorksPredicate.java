/*
 * Tests an object by reflection: true when its forum_info field is null, or when its works_info is
 * set and its is_works equals 1.
 */
package app.ui.dialog.filter.predicate.impl;

import de.robv.android.xposed.XposedHelpers;

import java.util.function.Predicate;

public final class ForumWorksPredicate implements Predicate {
    public static final ForumWorksPredicate INSTANCE = new ForumWorksPredicate();
    @Override
    public boolean test(Object o) {
        // An object with forum_info set passes only through the works branch; is_works is read
        // only when works_info is non-null.
        return XposedHelpers.getObjectField(o, "forum_info") == null || (XposedHelpers.getObjectField(o, "works_info") != null && (int) XposedHelpers.getObjectField(XposedHelpers.getObjectField(o, "works_info"), "is_works") == 1);
    }
}

/*
 * Orders AppListItem objects by ascending getIndex; one shared INSTANCE serves every sort.
 */
package app.ui.dialog;

import com.torvazo.tool.common.Json.AppListItem;

import java.util.Comparator;

/**
 *列表排序
 */
public final class IndexComparator implements Comparator {
    public static final IndexComparator INSTANCE = new IndexComparator();
    @Override
    public final int compare(Object o1, Object o2) {
        AppListItem oc1 = (AppListItem)o1;
        AppListItem oc2 = (AppListItem)o2;
        // Explicit comparisons instead of subtraction cannot overflow, and equal indexes give 0.
        return (oc1.getIndex() < oc2.getIndex()) ? -1 : (oc1.getIndex() > oc2.getIndex() ? 1 : 0);
    }
}

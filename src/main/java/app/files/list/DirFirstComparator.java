/*
 * Orders File objects for the picker: null entries first, then directories before regular files,
 * then names compared ignoring case.
 */
package app.files.list;

import java.io.File;
import java.util.Comparator;

/**
 * 排序规则：先显示文件夹，然后显示文件
 */
public class DirFirstComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        if (file1 == null || file2 == null)
            return (file1 == null ? -1 : 1);// 空文件排在前面

        // Pairs of the same kind, or entries that are neither, fall through to the name compare,
        // so "b" and "A" give "A" first.
        if (file1.isDirectory() && file2.isFile()) {
            // 第一个是文件夹，第二个是文件，则第一个排在前面
            return -1;
        } else if (file1.isFile() && file2.isDirectory()) {
            // 第一个是文件，第二个是文件夹，则第二个排在前面
            return 1;

        } else {
            //按名称排序
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    }
}

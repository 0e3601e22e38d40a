/*
 * Orders SortModel entries by their sort letters with String.compareTo, treating null as "#" and
 * placing every "#" entry after all others.
 */
package com.example.zngkdt.framework.tools.weight.sidebar;

import com.example.zngkdt.mvp.brandindex.model.SortModel;

import java.util.Comparator;

/**
 * 按首字母排序，没有首字母的排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Example: "a" against null compares as "a" against "#" and returns -1; two nulls compare
        // equal.
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        } else if (l1.equals("#")) {
            return 1;
        } else if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}

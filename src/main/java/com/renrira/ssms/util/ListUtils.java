package com.renrira.ssms.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Puts each item after the last one of its group (compare gives 0), else at the end.
     */
    public static <T> List<T> groupItems(List<T> list, Comparator<T> comparator) {
        List<T> grouped = new ArrayList<>();
        for (T item : list) {
            int at = grouped.size();
            while (at > 0 && comparator.compare(grouped.get(at - 1), item) != 0) at--;
            grouped.add(at == 0 ? grouped.size() : at, item);
        }
        return grouped;
    }
}

/*
 * Null-tolerant collection helpers: isEmpty treats null as empty, and emptyOrList swaps null for
 * an immutable empty list.
 */
package com.renrira.ssms.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> emptyOrList(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}

/*
 * Null-tolerant list emptiness check, plus in-place removal of each collection element that a
 * caller-supplied two-argument matcher pairs with a given value.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionUtils4 {

    public interface Matcher2<A, B> {

        boolean matches(A first, B second);
    }

    public static boolean isEmpty(List<?> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Iterates once and removes through the iterator, so the collection must support
     * Iterator.remove. For example, [1, 2, 1] with value 1 and an equality matcher becomes [2] and
     * returns true.
     */
    public static <L, O> boolean removeMatching(Collection<L> collection, O value, Matcher2<? super L, O> matcher) {
        boolean removed = false;
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            L item = (L) iterator.next();
            // 删除与value匹配的元素
            if (matcher.matches(item, value)) {
                iterator.remove();
                removed = true;
            }
        }

        return removed;
    }
}

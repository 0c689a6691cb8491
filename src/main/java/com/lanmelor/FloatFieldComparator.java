/*
 * Sorts Pair objects by their second element, cast to Float, in descending order; the registry
 * argument is ignored.
 */
package com.lanmelor;

import java.util.Comparator;

/**
 * 浮点字段比较器
 * 按浮点值降序排列
 */
public class FloatFieldComparator implements Comparator {

    public FloatFieldComparator(EventRegistry registry) {
    }

    @Override
    public int compare(Object left, Object right) {
        Pair left1 = (Pair) left;
        Pair right1 = (Pair) right;
        float l = ((Float) left1.second).floatValue();
        float r = ((Float) right1.second).floatValue();
        // For 0.2 versus 0.7, r > l returns 1, so 0.7 sorts first. NaN compares equal to
        // everything.
        return r > l ? 1 : l > r ? -1 : 0;
    }
}

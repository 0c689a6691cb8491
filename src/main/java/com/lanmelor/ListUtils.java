/*
 * Wraps an array as a fixed-size list that writes through to that array.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.List;

public class ListUtils {


    public static <T> List<T> toList(T[] a) {
        return Arrays.asList(a);
    }
}

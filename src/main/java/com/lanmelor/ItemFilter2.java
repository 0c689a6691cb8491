/*
 * Lets a caller test items of any type against a criterion and also rank them by an integer score.
 */
package com.lanmelor;

public interface ItemFilter2<T> {

    int score(T item);

    boolean matches(T item);
}

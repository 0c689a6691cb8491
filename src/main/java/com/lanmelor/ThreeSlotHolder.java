/*
 * Takes the first three FinderPattern entries of an array, in order, and exposes them through
 * getters; the array must have at least three elements.
 */
package com.lanmelor;

public final class ThreeSlotHolder {
    public final FinderPattern first;
    public final FinderPattern second;
    public final FinderPattern third;

    public ThreeSlotHolder(FinderPattern[] points) {
        this.first = points[0];
        this.second = points[1];
        this.third = points[2];
    }

    public FinderPattern getFirst() {
        return first;
    }

    public FinderPattern getSecond() {
        return second;
    }

    public FinderPattern getThird() {
        return third;
    }
}

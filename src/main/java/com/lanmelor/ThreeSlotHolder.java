package com.lanmelor;

public final class ThreeSlotHolder {
    public final WeightedPoint first;
    public final WeightedPoint second;
    public final WeightedPoint third;

    /**
     * Takes the first three points. Extra entries are ignored and fewer than three throw
     * ArrayIndexOutOfBoundsException.
     */
    public ThreeSlotHolder(WeightedPoint[] points) {
        this.first = points[0];
        this.second = points[1];
        this.third = points[2];
    }

    public WeightedPoint getFirst() {
        return first;
    }

    public WeightedPoint getSecond() {
        return second;
    }

    public WeightedPoint getThird() {
        return third;
    }
}

package com.lanmelor;

/** Written from its callers: a pair of floats (e.g. a scaled point). */

public class FloatPair {
    public float first;
    public float second;

    public FloatPair() {
    }

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}

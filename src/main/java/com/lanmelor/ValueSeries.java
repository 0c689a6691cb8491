package com.lanmelor;

/**
 * The values recorded under one name, kept as their sum and count.
 */
public class ValueSeries {
    public float sum;
    public int count;

    public void add(float value) {
        sum += value;
        count++;
    }
}

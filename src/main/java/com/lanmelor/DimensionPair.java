/*
 * SizeSpec implementation constructed from a width and a height.
 */
package com.lanmelor;

public class DimensionPair implements SizeSpec {

    public DimensionPair(int width, int height) {
    }
}

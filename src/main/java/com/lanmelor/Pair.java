package com.lanmelor;

/**
 * Two values held together.
 */
public class Pair {
    public Object first;
    public Object second;
}

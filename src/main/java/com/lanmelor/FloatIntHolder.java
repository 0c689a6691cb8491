/*
 * Mutable pair of a float time and an int value, with no behavior.
 */
package com.lanmelor;

public class FloatIntHolder {
    public float time;
    public int value;
}

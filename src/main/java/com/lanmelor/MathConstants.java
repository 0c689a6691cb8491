/*
 * Holds pi and Euler's number e as public static double constants.
 */
package com.lanmelor;

/**
 * 数学常量
 */
public final class MathConstants extends ConstantsBase {
    public static final double PI = 3.141592653589793;
    public static final double E = 2.718281828459045;
}

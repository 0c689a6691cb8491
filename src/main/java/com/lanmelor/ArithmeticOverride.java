/*
 * Gives every item span size 1 and a span index of dividend modulo divisor.
 */
package com.lanmelor;

public final class ArithmeticOverride extends ArithmeticBase {
    @Override
    public int getSpanSize(int input) {
        return 1;
    }

    @Override
    public int getSpanIndex(int dividend, int divisor) {
        return dividend % divisor;
    }
}

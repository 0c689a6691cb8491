/*
 * Plain class built from two int arguments, with no fields or methods.
 */
package com.lanmelor;

public class IntPairHolder {

    public IntPairHolder(int first, int second) {
    }
}

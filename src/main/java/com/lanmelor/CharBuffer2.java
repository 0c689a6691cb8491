package com.lanmelor;

/**
 * A CharSequence view over a char array that can be re-pointed at another array.
 */
public final class CharBuffer2 implements CharSequence {
    public char[] chars;

    @Override
    public int length() {
        return chars.length;
    }

    @Override
    public char charAt(int index) {
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new String(chars, start, end - start);
    }

    @Override
    public String toString() {
        return new String(chars);
    }
}

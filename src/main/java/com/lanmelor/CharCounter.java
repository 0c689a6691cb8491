/*
 * Holds one character with a running count that starts at one and rises by one per increment.
 */
package com.lanmelor;

public class CharCounter {
    public final char character;
    public int count;

    public CharCounter(char character) {
        this.character = character;
        this.count = 1;
    }

    public void increment() {
        this.count++;
    }
}

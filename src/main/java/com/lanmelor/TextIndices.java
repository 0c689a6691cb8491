/*
 * Value holder pairing a text string with an int array, both public and mutable.
 */
package com.lanmelor;

public class TextIndices {
    public int[] indices;
    public String text;

    public TextIndices(String text, int[] indices) {
        this.text = text;
        this.indices = indices;
    }
}

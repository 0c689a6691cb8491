package com.lanmelor;

/** A range of the book's text: start offset and length. */

public class TextRange {
    public int start;
    public int length;

    public TextRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public boolean equals(com.lanmelor.TextRange other) {
        return other != null && start == other.start && length == other.length;
    }

}

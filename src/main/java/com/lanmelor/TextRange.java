package com.lanmelor;

/** Written from its callers. */

public class TextRange {
    public float start;
    public int length;
    public boolean equals(com.lanmelor.TextRange arg0) {
        return false;
    }

}

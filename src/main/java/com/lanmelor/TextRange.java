package com.lanmelor;

/** Written from its callers. */

public class TextRange {
    public int start;
    public int length;
    public static class length {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class TextRegion {
    public Object text;
    public Object colorValue;
}

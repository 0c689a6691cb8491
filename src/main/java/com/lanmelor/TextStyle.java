package com.lanmelor;

/** Written from its callers. */

public class TextStyle extends com.lanmelor.IntOption {
    public Object getFontSizeIndex() {
        return null;
    }

}

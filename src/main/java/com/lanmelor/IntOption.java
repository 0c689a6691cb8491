package com.lanmelor;

/** Written from its callers. */

public class IntOption {
    public int getSize() {
        return 0;
    }

    public int getValue() {
        return 0;
    }

    public void setValue(int arg0) {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class AnimatableSizeValue {
    public AnimatableSizeValue(String arg0) {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class PathKeyframesValue {
    public PathKeyframesValue(java.util.List arg0) {
    }

    public PathKeyframesValue() {
    }

}

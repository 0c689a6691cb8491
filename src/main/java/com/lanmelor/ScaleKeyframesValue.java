package com.lanmelor;

/** Written from its callers. */

public class ScaleKeyframesValue {
    public ScaleKeyframesValue(com.lanmelor.Dimension2F arg0) {
    }

    public ScaleKeyframesValue(com.lanmelor.PathKeyframesValue arg0) {
    }

}

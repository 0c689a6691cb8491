package com.lanmelor;

/** Written from its callers. */

public class ContentTypeMarker {
    public static Object drawExtraOverlay(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
        return null;
    }

}

package com.lanmelor;

/** Written from its callers. */

public class ScrollDirection {
    public static java.util.Map<String, com.lanmelor.ScrollDirection> cache;
    public ScrollDirection(String arg0) {
    }

    public String name;
    public Object createAction(int arg0, int arg1, int arg2, int arg3, java.lang.Object arg4) {
        return null;
    }

}

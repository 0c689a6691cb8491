package com.lanmelor;

/** Written from its callers. */

public class FilterConstants {
    public static void init() {
    }

    public static com.lanmelor.FilterConstants.Enabled enabled;
    public static class Enabled {
        public boolean get() {
            return false;
        }

    }

}

package com.lanmelor;

/** Written from its callers. */

public class NovelAdConfig {
    public static boolean getDataset() {
        return false;
    }

}

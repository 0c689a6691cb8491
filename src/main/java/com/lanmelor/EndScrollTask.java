package com.lanmelor;

/** Written from its callers. */

public class EndScrollTask {
    public EndScrollTask(org.geometerplus.android.fbreader.FBReader arg0) {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class SelectionLoadCallback {
    public SelectionLoadCallback(com.lanmelor.TtsPlaybackManager arg0) {
    }

}

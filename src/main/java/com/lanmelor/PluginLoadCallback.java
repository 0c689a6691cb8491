package com.lanmelor;

/** Written from its callers. */

public class PluginLoadCallback {
    public PluginLoadCallback(com.lanmelor.ReaderJsBridge arg0) {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class PluginLoader {
    public static PluginLoader instance = new PluginLoader();
    public void load(com.lanmelor.PluginLoadCallback arg0) {
    }

}

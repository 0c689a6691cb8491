package com.lanmelor;

/** Written from its callers. */

public class PluginLoader {
    public static PluginLoader instance;
}

package com.lanmelor;

/** Written from its callers: the reader plugin's actions, by name. */

public class ReaderPlugin {
    public com.lanmelor.ReaderPlugin.Actions actions = new Actions();

    public static class Actions extends java.util.HashMap<String, PluginAction> {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class ActionRegistry {
    public com.lanmelor.ActionRegistry.ActionMap actionMap;
    public static class ActionMap {
        public com.lanmelor.ReaderAction get(String arg0) {
            return null;
        }

    }

}

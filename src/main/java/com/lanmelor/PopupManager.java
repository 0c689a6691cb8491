package com.lanmelor;

/** Written from its callers. */

public class PopupManager {
    public static com.lanmelor.PopupManager getInstance() {
        return null;
    }

    public java.util.List<com.lanmelor.PopupCallback> listeners;
}

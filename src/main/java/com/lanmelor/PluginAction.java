package com.lanmelor;

/** Written from its callers. */

public class PluginAction {
    public boolean isEnabled() {
        return false;
    }

    public void execute(Object[] arg0) {
    }

}

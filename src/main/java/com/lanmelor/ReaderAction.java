package com.lanmelor;

/** Written from its callers. */

public class ReaderAction {
    public void execute(Object[] arg0) {
    }

    public boolean isEnabled() {
        return false;
    }

    public void run(Object[] arg0) {
    }

    public boolean isVisible() {
        return false;
    }

    public void checkAndRun(Object[] arg0) {
    }

    public Object getCheckedState() {
        return null;
    }

}

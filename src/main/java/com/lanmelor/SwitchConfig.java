package com.lanmelor;

/** Written from its callers. */

public class SwitchConfig {
    public boolean enabled;
    public String label;
    public Object visible;
    public Object active;
    public boolean multiRoleEnabled;
    public String remainingCount;
    public boolean dirty;
    public boolean readingBook;
    public boolean switchOn;
    public static class ParamsProvider {
        public java.util.Map getParams() {
            return null;
        }

    }

}

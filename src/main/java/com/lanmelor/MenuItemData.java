package com.lanmelor;

/** Written from its callers. */

public class MenuItemData {
    public long id;
    public String title;
    public boolean enabled;
    public boolean getIcon() {
        return false;
    }

    public boolean hasRedPoint;
    public String key;
    public boolean index;
    public com.lanmelor.MenuItemData.Action action;
    public static class Action {
        public int ordinal() {
            return 0;
        }

    }

}

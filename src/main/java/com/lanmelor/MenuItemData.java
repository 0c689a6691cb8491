package com.lanmelor;

/** Written from its callers. */

public class MenuItemData {
    public Long id;
    public String title;
    public boolean enabled;
    public boolean hasRedPoint;
    public String key;
    public com.lanmelor.MenuItemData.Action action;
    public android.graphics.drawable.Drawable icon;
    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    public int index;
    public static class Action {
        public int ordinal() {
            return 0;
        }

    }

}

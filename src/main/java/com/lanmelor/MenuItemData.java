package com.lanmelor;

import android.content.Context;

import novel.shelf.menu.ShelfPopMenuIds;

/** One row of the shelf's pop menu: its action, title, icon and place in the list. */

public class MenuItemData {
    public Long id;
    public String title;
    public boolean enabled;
    public boolean hasRedPoint;
    public String key;
    public ShelfPopMenuIds action;
    public android.graphics.drawable.Drawable icon;
    public Context context;

    public MenuItemData() {
    }

    /** The item's id is its action's ordinal; index is its place in the menu. */
    public MenuItemData(Context context, ShelfPopMenuIds action, String title, int index) {
        this.context = context;
        this.action = action;
        this.id = (long) action.ordinal();
        this.title = title;
        this.index = index;
    }

    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    public void setIconResource(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }

    public int index;
}

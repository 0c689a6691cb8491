package com.lanmelor;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * A stand-alone menu item (not in a menu), such as the toolbar's home item.
 */
public class ToolbarMenuItem extends ActionMenuItem {
    public ToolbarMenuItem(Context context, int group, int id, int categoryOrder, CharSequence title) {
        super(context, group, id, categoryOrder, 0, title);
    }
}

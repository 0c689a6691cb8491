/*
 * Handles a click on a shelf menu item: hides the item's red-dot badge if the clicked view has
 * one, and records in shared preferences that this item's dot was clicked. It then passes the item
 * to the owner's listener when one is set and dismisses the owner's popup window.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;

public class RedPointClickListener implements View.OnClickListener {
    public final MenuItemData item;
    public final RedPointHolder owner;

    @Override
    public void onClick(View view) {
        BadgeView badgeView = (BadgeView) view.findViewById(com.example.novelaarmerge.R.id.novel_menu_item_red_point);
        if (badgeView != null) {
            badgeView.hide();
        }
        String identifier = this.item.key;
        // The key is per item key, the one the menu reads, so each item's dot is cleared
        // independently. apply() writes asynchronously.
        SharedPreferences.Editor edit = AppEnvironment.getContext().getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE).edit();
        edit.putBoolean("shelf_menu_item_red_point_clicked_" + identifier, true);
        edit.apply();
        // The listener is optional, but the popup is dismissed either way, after the listener has
        // run.
        if (this.owner.listener != null) {
            this.owner.listener.accept(this.item);
        }
        this.owner.popupWindow.dismiss();
    }

    public RedPointClickListener(RedPointHolder redPointHolder, MenuItemData menuItem) {
        this.owner = redPointHolder;
        this.item = menuItem;
    }
}

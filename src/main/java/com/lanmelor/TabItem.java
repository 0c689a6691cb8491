/*
 * Mutable settings for one tab, covering its title and ids, text styling, click handling and
 * icons, all held in public fields.
 */
package com.lanmelor;

import android.content.res.ColorStateList;

public class TabItem {
    public String title;
    public boolean selected;
    public String itemId;

    /**
     * These defaults are not zero: minLines starts at 20, and textSize and maxLines start at -1.
     */
    public int minLines = 20;
    public int textSize = -1;
    public int maxLines = -1;

    public ColorStateList textColor = null;
    public int gravity = 0;
    public boolean enabled = false;
    public String subtitle;

    @Override
    public String toString() {
        // Joins title, id and Object's identity string, giving for example "title = Home, id = 3,
        // obj = com.lanmelor.TabItem@1b6d3586".
        return StringUtils3.of("title = ").append(this.title)
                .append(", id = ").append(this.itemId)
                .append(", obj = ").append(super.toString())
                .toString();
    }
    public String text;
    public Class<?> tabClass;
    public android.view.View.OnClickListener clickListener;
    public String label;
    public boolean iconsAreDrawables;
    public android.graphics.drawable.Drawable disabledIcon;
    public android.graphics.drawable.Drawable selectedIcon;
    public int paddingTop;
    public boolean customColorEnabled;
    public int checkedColorRes;
    public int titleColor;
    public int checkedTextColor;
    public int iconWidth;
    public int selectedColor;
    public boolean useDayNightDrawable;
    public android.graphics.drawable.Drawable nightDrawable;
    public android.graphics.drawable.Drawable dayDrawable;
    public int iconRes;
}

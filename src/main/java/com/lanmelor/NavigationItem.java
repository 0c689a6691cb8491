package com.lanmelor;

import android.graphics.drawable.Drawable;
import android.view.View;

public class NavigationItem {
    public String label,title;
    public Drawable normalIcon;
    public Drawable selectedIcon;
    public Drawable pressedIcon;
    public Drawable disabledIcon;

    /**
     * Both flags start false, so an item is neither selected nor enabled until set.
     */
    public boolean selected = false;
    public boolean enabled = false;
    public int textColor;
    public int textSize;
    public int selectedColor;
    public int paddingTop;
    /**
     * Only BaseFragment2 subclasses can be attached to an item.
     */
    public Class<? extends BaseFragment2> fragmentClass;
    public int titleColor;
    public int iconWidth,iconHeight;
    public int iconColor;

    public View.OnClickListener clickListener;

    /** Own (operations) colours and icons: used instead of the resource ones when set. */
    public boolean customStyle;
    /** Title colour resource of the selected tab (titleColor is the unselected one). */
    public int selectedTitleColor;
    /** Own title colour of the selected tab at night. */
    public int selectedTextColor;
    /** Own icon of the unselected tab at night. */
    public Drawable nightIcon;
    /** Icon resource of the unselected tab. */
    public int normalIconRes;
}

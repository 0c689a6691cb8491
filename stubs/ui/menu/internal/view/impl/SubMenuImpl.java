package ui.menu.internal.view.impl;

import android.content.Context;
import android.view.SubMenu;

import androidx.novel.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for the relocated copy of appcompat's SubMenuBuilder (not served): a sub menu, itself a
 * menu builder. Its users name only the type.
 */
public abstract class SubMenuImpl extends MenuBuilder implements SubMenu {
    public SubMenuImpl(Context context) {
        super(context);
    }
}

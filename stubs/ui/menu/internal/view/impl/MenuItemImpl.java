package ui.menu.internal.view.impl;

import android.view.MenuItem;

/**
 * Stand-in for the relocated copy of appcompat's menu item (not served; appcompat's own
 * MenuItemImpl can only be made inside its package): a menu item. Its users name only the type.
 */
public abstract class MenuItemImpl implements MenuItem {
}

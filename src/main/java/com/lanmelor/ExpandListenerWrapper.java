/*
 * Forwards action-view expand and collapse events to the wrapped listener, passing each item
 * through the holder's unwrap first, so the listener sees whatever unwrap returns instead of the
 * raw item.
 */
package com.lanmelor;

import android.view.MenuItem;

import support.core.widget.view.menu.MenuHolder;

public class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuHolder menuHolder;
    public final MenuItem.OnActionExpandListener listener;

    public ExpandListenerWrapper(MenuHolder menuHolder,
                             MenuItem.OnActionExpandListener listener
    ) {
        this.menuHolder = menuHolder;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // The listener's boolean is returned unchanged, so it alone decides whether the collapse
        // proceeds.
        return listener.onMenuItemActionCollapse(menuHolder.unwrap(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand(menuHolder.unwrap(item));
    }
}

/*
 * Shows a menu as an ExpandedMenuView list and passes list taps on to the menu. initForMenu must
 * run first, because it stores the MenuBuilder that item clicks go to and may rebuild the context
 * and inflater. createMenuView inflates the list view once. getAdapter and createMenuView share
 * one lazily created MenuListAdapter, and this presenter is the list's click listener. The
 * callback stored by onSubMenuSelected is told when a submenu with visible items opens and when
 * the menu closes.
 */
package com.lanmelor;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ExpandedMenuView;
import androidx.appcompat.view.menu.MenuBuilder;

import novel.support.view.menu.impl.MenuItemImpl;
import novel.support.view.menu.impl.MenuViewHost;
import novel.support.view.menu.impl.SubMenuImpl;

public class ExpandedMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public MenuCallback callback;

    public MenuBuilder menu;
    public ExpandedMenuView expandedMenuView;

    public int itemLayoutRes;
    public int themeRes;

    public MenuListAdapter adapter;

    public int selectedIndex;

    /**
     * themeRes starts at 0, so initForMenu uses no ContextThemeWrapper unless the field is set
     * before it runs.
     */
    public ExpandedMenuPresenter(Context context, int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
        this.themeRes = 0;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on initForMenu having stored menu. The clicked position picks the adapter item,
        // which is passed on together with this presenter and 0.
        this.menu.a(this.adapter.getItem(position), this, 0);
    }

    // MenuPresenter 实现
    @Override
    public void initForMenu(Context holder, MenuBuilder menu) {
        // A non-zero theme wraps the holder context and rebuilds the inflater, so views inflated
        // later use that theme.
        if (this.themeRes != 0) {
            this.context = new ContextThemeWrapper(holder, this.themeRes);
            this.inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            this.context = holder;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        this.menu = menu;
        // Refreshes a list built before this call so that it redraws after the menu is replaced.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public MenuViewHost createMenuView(ViewGroup root) {
        // The view is inflated only once; later calls return the same instance with its adapter
        // and click listener already attached.
        if (this.expandedMenuView == null) {
            this.expandedMenuView = (ExpandedMenuView) this.inflater.inflate(
                    com.example.novelaarmerge.R.layout.novel_abc_expanded_menu_layout, root, false);

            if (this.adapter == null) {
                this.adapter = new MenuListAdapter(this);
            }
            this.expandedMenuView.setAdapter(this.adapter);
            this.expandedMenuView.setOnItemClickListener(this);
        }
        return this.expandedMenuView;
    }

    public ListAdapter getAdapter() {
        // Creates the adapter on demand so callers can get it before, or without, createMenuView;
        // both methods share this one instance.
        if (this.adapter == null) {
            this.adapter = new MenuListAdapter(this);
        }

        return this.adapter;
    }

    @Override
    public void setUpdateEnabled(boolean spec) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubMenuSelected(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onItemSelected(SubMenuImpl subMenu) {
        // A submenu with no visible items is not shown, and false tells the caller that nothing
        // opened.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }

        new SubMenuBuilder(subMenu).show(null);

        if (this.callback != null) {
            this.callback.onSubMenuOpened(subMenu);
        }

        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closureType) {
        if (this.callback != null) {
            this.callback.onMenuClosed(menu, closureType);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean isMenuCollapsible() {
        return false;
    }

}

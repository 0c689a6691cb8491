/*
 * Shows a MenuBuilder's items as a modal drop-down list anchored to a view, and opens submenus as
 * further popups from that anchor. tryShow() wires up the MenuListPopup, registers layout and
 * attach listeners on the anchor, measures the content width once and installs the adapter; show()
 * requires it to succeed. Dismissal is one-way: onDismiss() marks the popup dismissed, closes the
 * menu, unregisters the listeners and forwards to the outer dismiss listener, after which
 * tryShow() refuses to show again. Menu closes and opened submenus are reported through the
 * MenuPresenterCallback.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import novel.novel.compat.menu.novel.SubMenuModel;
import novel.novel.compat.widget.MenuListPopup;

public final class CompatMenuPopup extends MenuPopup implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, MenuPresenter, View.OnKeyListener {
    public static final int ITEM_LAYOUT_RES = com.example.novelaarmerge.R.layout.novel_abc_popup_menu_item_layout;
    /**
     * Set only by onDismiss() and never cleared here, so an instance can be shown at most once.
     */
    public boolean dismissed;
    public int dropDownGravity = 0;
    /**
     * The anchor captured by tryShow(); onDismiss() and submenu popups use it, while
     * setAnchorView() only changes anchor for a later showing.
     */
    public View anchorView;
    public final MenuAdapter adapter;
    public MenuPresenterCallback callback;
    /**
     * Cached measurement, valid while hasContentWidth is true; setUpdateEnabled() clears that flag
     * so the next tryShow() measures again.
     */
    public int contentWidth;
    public final Context context;

    public boolean hasContentWidth;
    public boolean hasHeaderTitle;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final View.OnAttachStateChangeListener attachListener = new PopupAttachListener(this);

    public PopupWindow.OnDismissListener dismissListener;
    public View anchor;
    public final MenuListPopup popupWindow;
    public final int maxContentWidth;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    /**
     * Non-null while layoutListener is registered; tryShow() uses it to avoid adding the listener
     * twice, and onDismiss() nulls it after removal.
     */
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public CompatMenuPopup(Context context, MenuBuilder menu, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.layoutListener = new PopupLayoutListener(this);
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.adapter = new MenuAdapter(menu, inflater, overflowOnly, ITEM_LAYOUT_RES);
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        Resources res = context.getResources();
        // Cap on the measured width: the larger of half the screen width and the preference-dialog
        // width, so a 1080 px wide screen allows at least 540 px.
        this.maxContentWidth = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(com.example.novelaarmerge.R.dimen.abc_config_prefDialogWidth));
        this.anchor = anchor;
        this.popupWindow = new MenuListPopup(context, null, popupStyleAttr, popupStyleRes);
        menu.a(this, context);
    }

    @Override
    public boolean isShowing() {
        return !this.dismissed && this.popupWindow.isShowing();
    }

    @Override
    public void setForceShowIcon(boolean forceShow) {
        this.adapter.forceShowIcon = forceShow;
    }

    @Override
    public void setDropDownGravity(int gravity) {
        this.dropDownGravity = gravity;
    }

    @Override
    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void show() {
        // tryShow() returns false both when there is no anchor and after a dismissal, so either
        // case throws here.
        if (!tryShow()) throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        this.dismissed = true;
        this.menu.close();
        if (this.treeObserver != null) {
            // Removing a listener through an observer that is no longer alive throws, so a fresh
            // observer is fetched from the anchor captured at show time.
            if (!this.treeObserver.isAlive()) this.treeObserver = this.anchorView.getViewTreeObserver();
            this.treeObserver.removeGlobalOnLayoutListener(this.layoutListener);
            this.treeObserver = null;
        }
        // Relies on tryShow() having set anchorView; tryShow() is also where this object becomes
        // the window's dismiss listener.
        this.anchorView.removeOnAttachStateChangeListener(this.attachListener);
        PopupWindow.OnDismissListener listener = this.dismissListener;
        if (listener != null) listener.onDismiss();
    }

    @Override
    public void setUpdateEnabled(boolean b) {
        // Forces tryShow() to re-measure the content width on its next showing.
        this.hasContentWidth = false;
        MenuAdapter adapter = this.adapter;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onCloseMenu(MenuBuilder builder) {
    }

    @Override
    public boolean isMenuCollapsible() {
        return false;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuModel subMenu) {
        if (subMenu.hasVisibleItems()) {
            PopupOwner subPopup = new PopupOwner(this.context, subMenu, this.anchorView, this.overflowOnly, this.popupStyleAttr, this.popupStyleRes);
            subPopup.setPresenterCallback(this.callback);
            boolean forceShowIcon = subPopup.forceShowIcon = MenuPopup.shouldShowIcon(subMenu);
            MenuPopup popup = subPopup.popup;
            if (popup != null) popup.setForceShowIcon(forceShowIcon);
            // The outer dismiss listener is handed to the submenu popup and cleared here, so this
            // popup's onDismiss() no longer calls it.
            subPopup.dismissListener = this.dismissListener;
            this.dismissListener = null;
            this.menu.a(false);
            int xOffset = this.popupWindow.getHorizontalOffset();
            int yOffset = this.popupWindow.getVerticalOffset();
            int layoutDir = ContentDispatcher.resolveLayoutDirection(this.anchor);
            // Masking with 7 keeps the horizontal gravity bits, and 5 is RIGHT: a right-aligned
            // drop-down shifts the submenu by the anchor width, e.g. offset 0 with a 120 px anchor
            // gives x 120.
            if ((Gravity.getAbsoluteGravity(this.dropDownGravity, layoutDir) & 7) == 5) {
                xOffset += this.anchor.getWidth();
            }

            // An already showing submenu popup counts as shown; otherwise it needs an anchor view,
            // and without one the method returns false and the callback is not notified.
            boolean shown = true;
            if (!subPopup.isShowing()) {
                if (subPopup.anchorView == null) shown = false;
                else subPopup.showAt(xOffset, yOffset, true, true);
            }

            if (shown) {
                if (this.callback != null) this.callback.onSubMenuOpened(subMenu);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    public final boolean tryShow() {
        // An open popup reports success; a dismissed one never reopens.
        if (isShowing()) return true;
        if (this.dismissed) return false;

        View anchorView = this.anchor;
        if (anchorView != null) {
            this.anchorView = anchorView;
            this.popupWindow.setOnDismissListener(this);
            this.popupWindow.setOnItemClickListener(this);
            this.popupWindow.setModal(true);
            View view = this.anchorView;
            // Only the first showing registers the global layout listener, since treeObserver
            // stays set until onDismiss() clears it.
            boolean addGlobalListener = this.treeObserver == null;

            this.treeObserver = view.getViewTreeObserver();
            if (addGlobalListener) this.treeObserver.addOnGlobalLayoutListener(this.layoutListener);

            view.addOnAttachStateChangeListener(this.attachListener);
            this.popupWindow.setAnchorView(view);
            this.popupWindow.setDropDownGravity(this.dropDownGravity);

            // Measured once against maxContentWidth and reused on later showings until
            // setUpdateEnabled() resets the flag.
            if (!this.hasContentWidth) {
                this.contentWidth = MenuPopup.measureContentWidth(this.adapter, null, this.context, this.maxContentWidth);
                this.hasContentWidth = true;
            }

            this.popupWindow.setContentWidth(this.contentWidth);
            this.popupWindow.setInputMethodMode(2);
            this.popupWindow.setEpicenterBounds(this.epicenterBounds);
            // The list view is fetched after this first show(); the header is then added before
            // setAdapter(), and the second show() displays the popup with the adapter in place.
            this.popupWindow.show();
            ListView listView = this.popupWindow.getListView();
            listView.setOnKeyListener(this);

            // A header is added only when setHasHeaderTitle(true) was called and menu.h() is
            // non-null; it shows that value and is added as a non-selectable row.
            if (this.hasHeaderTitle && this.menu.h() != null) {
                FrameLayout headerView = (FrameLayout) LayoutInflater.from(this.context).inflate(com.example.novelaarmerge.R.layout.novel_abc_popup_menu_header_item_layout, listView, false);
                TextView titleView = (TextView) headerView.findViewById(android.R.id.title);
                if (titleView != null) titleView.setText(this.menu.h());
                headerView.setEnabled(false);
                listView.addHeaderView(headerView, null, false);
            }

            this.popupWindow.setAdapter(this.adapter);
            this.popupWindow.show();
            return true;
        }
        return false;
    }

    @Override
    public void setHorizontalOffset(int offset) {
        this.popupWindow.setHorizontalOffset(offset);
    }

    @Override
    public void setHasHeaderTitle(boolean hasTitle) {
        this.hasHeaderTitle = hasTitle;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public ListView getListView() {
        return this.popupWindow.getListView();
    }

    @Override
    public void setSelection(int position) {
        this.popupWindow.setSelection(position);
    }

    @Override
    public void onMenuClosed(MenuBuilder menu, boolean flag) {
        // Close events for any other menu are ignored.
        if (menu != this.menu) return;
        dismiss();
        MenuPresenterCallback callback = this.callback;
        if (callback != null) callback.onMenuClosed(menu, flag);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent key) {
        // Releasing the menu key closes the popup and consumes the event.
        if (key.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }
}

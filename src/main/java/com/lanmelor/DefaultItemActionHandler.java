package com.lanmelor;

import android.content.Intent;
import android.view.View;

import app.ui.menu.ToolbarView;

import java.util.Collections;
import java.util.List;

/**
 * The item action handler used when a page sets none: no extra actions, nothing handled.
 */
public class DefaultItemActionHandler implements ItemActionHandler {
    @Override
    public boolean onItemAction(LightBrowserContainer container, View view, ViewItem2 item) {
        return false;
    }

    @Override
    public List<ViewItem2> getActions(LightBrowserContainer container) {
        return Collections.emptyList();
    }

    @Override
    public void handleIntent(ToolbarView toolbarView, Intent intent) {
    }
}

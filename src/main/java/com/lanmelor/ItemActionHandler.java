/*
 * Contract for acting on a ViewItem2 inside a LightBrowserContainer, listing a container's actions
 * and handling toolbar intents; DEFAULT is one shared DefaultItemActionHandler.
 */
package com.lanmelor;

import android.content.Intent;
import android.view.View;

import app.ui.menu.ToolbarView;

import java.util.List;

public interface ItemActionHandler {
    ItemActionHandler DEFAULT = new DefaultItemActionHandler();

    boolean onItemAction(LightBrowserContainer container, View view, ViewItem2 item);
    List<ViewItem2> getActions(LightBrowserContainer container);
    void handleIntent(ToolbarView toolbarView, Intent intent);
}

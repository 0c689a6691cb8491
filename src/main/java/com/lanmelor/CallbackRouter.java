/*
 * Builds a LightBrowserContainer from the supplied hosts, wrapping each non-null host in a proxy
 * bound to this router; handleIntent always returns false.
 */
package com.lanmelor;

import android.content.Intent;

public class CallbackRouter implements BaseCallback {
    public LightBrowserContainer dispatcher;

    public CallbackRouter(PageHost page, PanelHost message, GestureHost gesture, SelectableListView input) {
       // Absent hosts stay null, and the fifth slot is always null.
       dispatcher = new LightBrowserContainer(
                page == null ? null : new ActivityProxy(this, page),
                message == null ? null : new PanelHostProxy(this, message),
                gesture == null ? null : new GestureHostProxy(this, gesture),
                input == null ? null : new ListViewProxy(this, input),
                null);
    }

    public boolean handleIntent(Intent intent) {
        return false;
    }
}

/*
 * Listener that reports pay status 1 to its handler on every event, whatever the event value;
 * analyticsManager is not stored.
 */
package com.lanmelor;

public class ActionCallback2 implements EventListener2 {
    public final ActionHandler callback;

    public ActionCallback2(AnalyticsManager analyticsManager, ActionHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(Object id) {
        String value = (String) id;
        this.callback.onPayStatusChanged(1);
    }
}

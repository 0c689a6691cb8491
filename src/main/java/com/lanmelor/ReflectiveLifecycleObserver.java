/*
 * Forwards lifecycle events to a target object through callbacks that are looked up once, by the
 * target's class, in a shared ObserverInfo cache. Each event runs the callbacks for that exact
 * event first and then those registered for ON_ANY.
 */
package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;

public class ReflectiveLifecycleObserver implements LifecycleObserver2 {
    public final Object target;
    public final ObserverInfo info;

    public ReflectiveLifecycleObserver(Object obj) {
        this.target = obj;
        this.info = ObserverInfoCache.instance.getInfo(obj.getClass());
    }

    // com.lanmelor.LifecycleObserver2
    @Override
    public void onStateChanged(EventPayload owner, LifecycleEvent event) {
        ObserverInfo observerInfo = this.info;
        Object obj = this.target;
        ObserverInfo.invokeCallback(observerInfo.callbacks.get(event), owner, event, obj);
        // callbacks registered for any event are dispatched as well
        ObserverInfo.invokeCallback(observerInfo.callbacks.get(LifecycleEvent.ON_ANY), owner, event, obj);
    }
}

/*
 * Callback that receives an event payload, a lifecycle event, a boolean and a RequestCallback.
 */
package com.lanmelor;

import arch.arch.lifecycle.LifecycleEvent;

public interface RequestListener2 {
    void onRequest(EventPayload statParams, LifecycleEvent lifecycleEvent, boolean hasText, RequestCallback callback);
}

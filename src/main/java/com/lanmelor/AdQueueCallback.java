package com.lanmelor;

import org.json.JSONObject;

/**
 * Result of a queue's load request: a loaded ad joins the queue and is handed on; no ad or a
 * failed request tells the listener the queue is empty.
 */
public class AdQueueCallback implements Callback6<JSONObject> {
    public final AdQueue queue;
    public final AdQueueListener listener;
    public final boolean retried;

    public AdQueueCallback(AdQueue queue, AdQueueListener listener, boolean retried) {
        this.queue = queue;
        this.listener = listener;
        this.retried = retried;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof JSONObject) {
            queue.ads.add((JSONObject) result);
        }
        if (!queue.ads.isEmpty() && listener != null) {
            listener.onAdReady(queue.ads.remove(0));
        } else {
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onEmpty();
        }
    }
}

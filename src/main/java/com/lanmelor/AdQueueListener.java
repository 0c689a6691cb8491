package com.lanmelor;

import org.json.JSONObject;

/** Receives the head ad of an AdQueue, or hears that the queue has none. */
public interface AdQueueListener {
    void onAdReady(JSONObject ad);

    void onEmpty();
}

package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad node events (load times and stamps of an ad's request/show nodes) waiting to be sent; flush
 * hands the queued batch to whoever drains it, like AdEventManager's show/act events.
 */
public class NodeEventManager {
    private static final NodeEventManager INSTANCE = new NodeEventManager();

    public final List<AdBizInfo> pendingEvents = new ArrayList<>();

    public static NodeEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reportEvent(AdBizInfo bizInfo) {
        if (bizInfo != null) {
            pendingEvents.add(bizInfo);
        }
    }

    /** Takes the queued events out and returns them. */
    public synchronized List<AdBizInfo> flush() {
        List<AdBizInfo> batch = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
        return batch;
    }
}

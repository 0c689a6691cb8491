package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad action events (show, click, close... of one ad space) waiting to be sent; flush hands the
 * queued batch to whoever drains it.
 */
public class ActionEventManager {
    private static final ActionEventManager INSTANCE = new ActionEventManager();

    public final List<AdBizInfo> pendingActions = new ArrayList<>();

    public static ActionEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reportAction(AdBizInfo bizInfo) {
        if (bizInfo != null) {
            pendingActions.add(bizInfo);
        }
    }

    /** Takes the queued actions out and returns them. */
    public synchronized List<AdBizInfo> flush() {
        List<AdBizInfo> batch = new ArrayList<>(pendingActions);
        pendingActions.clear();
        return batch;
    }
}

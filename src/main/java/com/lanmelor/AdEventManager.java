package com.lanmelor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad event bookkeeping shared by the ad trackers: the time the current ad load started (the
 * trackers measure load and play durations from it), the ad show/act events waiting to be sent
 * (flush and retryEvents hand them to whoever drains the queue), the paid amount reported per ad
 * type, and the outcome of the verification-ad requests.
 */
public class AdEventManager {
    private static final AdEventManager INSTANCE = new AdEventManager();

    public long loadTime;
    public final List<AdBizInfo> pendingEvents = new ArrayList<>();
    public final List<AdBizInfo> sendingEvents = new ArrayList<>();
    public final Map<Integer, Long> paidMoneyByType = new HashMap<>();
    public int requestOkCount;
    public int requestFailedCount;
    public String lastAdUrl;

    public static AdEventManager getInstance() {
        return INSTANCE;
    }

    /** Start of the current ad load, in epoch millis; 0 before any load or after reset. */
    public synchronized void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public synchronized long getLoadTime() {
        return loadTime;
    }

    /** How long the current load has been running, 0 without one. */
    public synchronized long getRequestTime() {
        return loadTime <= 0 ? 0 : System.currentTimeMillis() - loadTime;
    }

    /** The time the ad is rendered: now, when its show is reported. */
    public long getRenderTime() {
        return System.currentTimeMillis();
    }

    public synchronized void reset() {
        loadTime = 0;
    }

    public synchronized void reportShowEvent(AdBizInfo bizInfo) {
        if (bizInfo != null) {
            pendingEvents.add(bizInfo);
        }
    }

    public synchronized void reportAdEvent(AdBizInfo bizInfo) {
        if (bizInfo != null) {
            pendingEvents.add(bizInfo);
        }
    }

    /** Moves the queued events to the sending batch and returns it. */
    public synchronized List<AdBizInfo> flush() {
        sendingEvents.addAll(pendingEvents);
        pendingEvents.clear();
        return new ArrayList<>(sendingEvents);
    }

    /** Puts the batch that was not sent back in front of the queue, e.g. once the network is back. */
    public synchronized void retryEvents() {
        pendingEvents.addAll(0, sendingEvents);
        sendingEvents.clear();
    }

    public synchronized void reportEvent(int type, int operatorPaidMoney) {
        Long total = paidMoneyByType.get(type);
        paidMoneyByType.put(type, (total == null ? 0L : total) + operatorPaidMoney);
    }

    /** The id of the limit config that applies to the ad type; the client holds none, so null. */
    public Integer getLimitCfgId(int adTypeCode) {
        return null;
    }

    public synchronized void reportRequestOk() {
        requestOkCount++;
    }

    public synchronized void reportRequestFailed() {
        requestFailedCount++;
    }

    public synchronized void reportAdUrl(String adUrl) {
        lastAdUrl = adUrl;
    }
}

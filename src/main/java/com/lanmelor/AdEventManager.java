package com.lanmelor;

import com.hz.sdk.core.json.JSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad event bookkeeping shared by the ad trackers: the time the current ad load started (the
 * trackers measure load and play durations from it), the ad show/act events sent to the ad act
 * stat (AdActStatRequest) as they are reported, the paid amount reported per ad type, and the
 * outcome of the verification-ad requests.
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

    public void reportShowEvent(AdBizInfo bizInfo) {
        reportAdEvent(bizInfo);
    }

    public void reportAdEvent(AdBizInfo bizInfo) {
        if (bizInfo != null) {
            synchronized (this) {
                pendingEvents.add(bizInfo);
            }
            flush();
        }
    }

    /**
     * Moves the queued events to the sending batch and sends it to the ad act stat (blocking, so
     * off the main thread); a batch that fails stays there until it goes or retryEvents requeues it.
     */
    public List<AdBizInfo> flush() {
        List<AdBizInfo> batch;
        synchronized (this) {
            sendingEvents.addAll(pendingEvents);
            pendingEvents.clear();
            batch = new ArrayList<>(sendingEvents);
        }
        if (batch.isEmpty()) {
            return batch;
        }
        try {
            JSet<AdBizInfo> stats = new JSet<>();
            stats.addAll(batch);
            new AdActStatRequest(stats).request(null);
            synchronized (this) {
                sendingEvents.removeAll(batch);
            }
        } catch (Throwable e) {
            HzLogger.errorThrowableDefault("[stat] ad act stat request fail", e);
        }
        return batch;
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

package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts how often each message was seen, keeping only the most recently used messages up to
 * a fixed number.
 */
public class LruCounterMap extends LinkedHashMap<String, Integer> {
    public final int cacheSize;

    public LruCounterMap(int cacheSize) {
        super((int) (cacheSize * (4.0f / 3)), 0.75f, true);
        if (cacheSize < 1) {
            throw new IllegalArgumentException("Cache size cannot be smaller than 1");
        }
        this.cacheSize = cacheSize;
    }

    /**
     * How often the message was seen before this call; the count then goes up by one. A null
     * message always counts 0.
     */
    public int getMessageCountAndThenIncrement(String msg) {
        if (msg == null) {
            return 0;
        }
        Integer i;
        synchronized (this) {
            i = super.get(msg);
            if (i == null) {
                i = 0;
            } else {
                i = i + 1;
            }
            super.put(msg, i);
        }
        return i;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
        return size() > cacheSize;
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }
}

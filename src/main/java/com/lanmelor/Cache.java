/*
 * Cache of values keyed by URL string, where load takes an expiry.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Set;

public interface Cache<C> {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
     */
    long DEFAULT_EXPIRY_MILLIS = 30 * 60 * 1000;
    int MAX_SIZE = Integer.MAX_VALUE;
    void remove(String url);

    int size();

    void cleanUp(long currTime);

    Collection<C> values();

    C load(String url, long expire);

    Set<String> keys();

    C get(String url);
}

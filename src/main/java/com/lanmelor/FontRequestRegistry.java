package com.lanmelor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Font requests waiting for a result, by request key; guarded by LOCK.
 */
public final class FontRequestRegistry {
    public static final Object LOCK = new Object();
    public static final HashMap<String, ArrayList<Consumer2<FontHolder>>> pendingRequests = new HashMap<>();

    private FontRequestRegistry() {
    }
}

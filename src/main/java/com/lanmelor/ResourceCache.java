/*
 * Keeps a string-keyed map of shared objects, guarded by locking on the map, and closes any
 * Closeable ones when the cache closes. close sets the flag, closes the stored objects and then
 * calls the subclass's onCleared.
 */
package com.lanmelor;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ResourceCache {
    public final Map<String, Object> objects = new HashMap<>();
    public volatile boolean closed = false;

    /**
     * The first value stored under a key wins and is returned to later callers, whose own object
     * is not stored; a key mapped to null counts as absent.
     */
    public <T> T cacheIfAbsent(String key, T object) {
        T res;
        synchronized (objects) {
            res = (T) objects.get(key);
            if (res == null) {
                objects.put(key, object);
            }
        }
        if (res == null) {
            res = object;
        }

        // Once closed, the returned object is closed as well if Closeable, so values added late
        // are not left open.
        if (closed) {
            if (res instanceof Closeable) {
                try {
                    ((Closeable) res).close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return res;
    }

    public <T> T getCached(String key) {
        if (objects == null) {
            return null;
        }
        synchronized (objects) {
            return (T) objects.get(key);
        }
    }

    public final void close() {
        closed = true;
        if (objects != null){
            synchronized (objects) {
                for (Object o : objects.values()) {
                    if (o instanceof Closeable) {
                        try {
                            ((Closeable) o).close();
                        } catch (IOException e) {
                            // An IOException is rethrown unchecked, which stops closing the
                            // remaining objects and skips onCleared.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
        onCleared();
    }

    public abstract void onCleared();
}

/*
 * Per-thread string map with copy-on-write semantics, driven by a per-thread state flag.
 * getReadableMap and keys mark the thread as reading. The next put or remove then copies the map
 * into a fresh synchronized map before editing, so a map or key set handed out earlier keeps its
 * contents. Writes that follow writes edit the current map in place. putAll replaces the map with
 * a copy, and clear drops it; both mark the thread as writing.
 */
package com.lanmelor;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ThreadLocalLogContext implements StorageProvider {
    /**
     * The calling thread's current map, null until a put or putAll and again after clear.
     */
    public final ThreadLocal<Map<String, String>> mapHolder;
    /**
     * The thread's last access mode; null, as before any access, counts as a read.
     */
    public final ThreadLocal<Integer> stateHolder;
    public static final int STATE_WRITE = 1;
    public static final int STATE_READ = 2;

    @Override
    public String resolve(String s) {
        return get(s);
    }

    /**
     * Returns the previous state, which may be null, and stores the new one.
     */
    public final Integer swapState(final int state) {
        final Integer previous = stateHolder.get();
        stateHolder.set(state);
        return previous;
    }

    public Map<String, String> getReadableMap() {
        stateHolder.set(STATE_READ);
        return mapHolder.get();
    }

    public ThreadLocalLogContext() {
        this.mapHolder = new ThreadLocal<>();
        this.stateHolder = new ThreadLocal<>();
    }

    @Override
    public void putAll(Map<String, String> contextMap) {
        stateHolder.set(STATE_WRITE);
        // Copies contextMap so later edits never touch the caller's map; a null contextMap throws
        // NullPointerException from putAll.
        final Map<String, String> map = Collections.synchronizedMap(new HashMap<>());
        map.putAll(contextMap);
        mapHolder.set(map);
    }

    @Override
    public void evict(String key) {
        remove(key);
    }

    @Override
    public void clear() {
        stateHolder.set(STATE_WRITE);
        mapHolder.remove();
    }

    @Override
    public void put(String key, String value) throws IllegalArgumentException {
        // A null key is rejected, but a null value is stored as given.
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        }
        Map<String, String> map = mapHolder.get();
        final Integer oldState = swapState(STATE_WRITE);

        // For example, after keys() returns set S, the first put sees READ and copies, so S stays
        // unchanged; a second put sees WRITE and edits the copy in place.
        if (isReadState(oldState) || map == null) {
            map = copyAndSetMap(map);
        }
        map.put(key, value);
    }

    @Override
    public String get(String key) {
        final Map<String, String> map = mapHolder.get();
        if ((map != null) && (key != null)) {
            return map.get(key);
        }
        return null;
    }

    @Override
    public Deque<String> getHistory(String key) {
        // Holds at most the current value; null when the key is absent or maps to null.
        return get(key) == null ? null : new ArrayDeque<>(Collections.singletonList(get(key)));
    }

    public final boolean isReadState(final Integer oldState) {
        return oldState == null || oldState == STATE_READ;
    }

    public final Map<String, String> copyAndSetMap(Map<String, String> map) {
        final Map<String, String> newMap = Collections.synchronizedMap(new HashMap<>());
        if (map != null) {
            // A synchronizedMap uses itself as lock, so holding it keeps other threads from
            // changing it mid-copy.
            synchronized (map) {
                newMap.putAll(map);
            }
        }
        mapHolder.set(newMap);
        return newMap;
    }

    @Override
    public void remove(String key) {
        // Returns without touching the state when there is nothing to remove from.
        if (key == null) {
            return;
        }
        Map<String, String> map = mapHolder.get();
        if (map == null) {
            return;
        }
        // This method always has writing state. It edits the map.
        final Integer oldState = swapState(STATE_WRITE);
        if (isReadState(oldState)) {
            map = copyAndSetMap(map);
        }
        map.remove(key);
    }

    public Set<String> keys() {
        final Map<String, String> map = getReadableMap();
        // A live key-set view of the current map, or null; because state is now READ, the next
        // write copies instead of changing it.
        return map != null ? map.keySet() : null;
    }

    @Override
    public void store(String key, String value) {
        put(key, value);
    }

    @Override
    public Map<String, String> asMap() {
        final Map<String, String> map = mapHolder.get();
        if (map == null) {
            return null;
        }
        // Returns a separate HashMap snapshot and leaves the state flag unchanged.
        return new HashMap<>(map);
    }

}

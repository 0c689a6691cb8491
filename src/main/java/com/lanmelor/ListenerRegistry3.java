/*
 * Mutable holder of shared reader state. It keeps a map from ox_2 keys to ParamMapProvider lists,
 * a string property map, four copy-on-write object lists and the current ReaderScreen. The
 * accessors return the live collections rather than copies, so callers that change them change the
 * registry itself.
 */
package com.lanmelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.dq.d.ox_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry3 {
    public Map<ox_2, List<ParamMapProvider>> listenersByKey = new HashMap<>();
    public Map<String, String> properties = new HashMap<>();
    /**
     * Copy-on-write lists let callers iterate while other threads add or remove, at the cost of a
     * full array copy on every write.
     */
    public final List<Object> registered = new CopyOnWriteArrayList<>();
    public final List<Object> pending = new CopyOnWriteArrayList<>();
    public final List<Object> extras = new CopyOnWriteArrayList<>();
    public final List<Object> callbacks = new CopyOnWriteArrayList<>();
    public ReaderScreen current = null;

    @NonNull
    public List<Object> getPending() {
        return this.pending;
    }

    /**
     * Keys that are already present have their values replaced by those in the incoming map.
     */
    public void putAllProperties(Map<? extends String, ? extends String> map) {
        this.properties.putAll(map);
    }

    public Map<String, String> getProperties() {
        return this.properties;
    }

    public void setCurrent(ReaderScreen screen) {
        this.current = screen;
    }

    @Nullable
    public ReaderScreen getCurrent() {
        return this.current;
    }

    @Nullable
    public List<ParamMapProvider> getListenersFor(ox_2 key) {
        // Returns null when no list is stored for the key.
        return this.listenersByKey.get(key);
    }

    @NonNull
    public List<Object> getCallbacks() {
        return this.callbacks;
    }
}

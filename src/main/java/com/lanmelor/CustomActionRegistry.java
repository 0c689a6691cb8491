package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * The listeners that do the work of custom ugeno actions, one per action type.
 */
public class CustomActionRegistry {
    public final Map<String, ResultListener4> listeners = new HashMap<>();

    /** Null when nothing is registered for the type. */
    public ResultListener4 getListener(String type) {
        return listeners.get(type);
    }

    /** Replaces any listener registered for the type before. */
    public void register(String type, ResultListener4 listener) {
        listeners.put(type, listener);
    }
}

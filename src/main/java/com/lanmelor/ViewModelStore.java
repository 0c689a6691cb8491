package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds view models by key until they are no longer needed; clear() closes every one of them.
 */
public class ViewModelStore {
    public final Map<String, ResourceCache> map = new HashMap<>();

    /**
     * A model already stored under the key is replaced and cleared.
     */
    public final void put(String key, ResourceCache model) {
        ResourceCache oldModel = map.put(key, model);
        if (oldModel != null) {
            oldModel.onCleared();
        }
    }

    public final ResourceCache get(String key) {
        return map.get(key);
    }

    public final void clear() {
        for (ResourceCache model : map.values()) {
            model.close();
        }
        map.clear();
    }
}

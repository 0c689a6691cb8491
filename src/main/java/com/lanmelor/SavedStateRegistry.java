package com.lanmelor;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the providers of saved state by key, the state restored from the last save, and the
 * classes to create again when the owner is recreated.
 */
public class SavedStateRegistry {
    public final Map<String, SaveStateProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean restored;
    public Set<String> classesToRecreate;

    /** A key may be registered once. */
    public void registerProvider(String key, SaveStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /**
     * Has the class created (by its no-argument constructor) when the owner is next recreated: its
     * name is saved under "androidx.savedstate.Restarter".
     */
    public void registerClass(Class<? extends BaseModel> clazz) {
        if (classesToRecreate == null) {
            classesToRecreate = new LinkedHashSet<>();
            registerProvider("androidx.savedstate.Restarter", () -> {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classesToRecreate));
                return bundle;
            });
        }
        try {
            clazz.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + clazz.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
        classesToRecreate.add(clazz.getName());
    }
}

package com.lanmelor;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values a component keeps by key across recreation; savedStateProvider hands them to a
 * SavedStateRegistry as a bundle of two lists, keys and values.
 */
public class SavedStateProvider {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final SaveStateProvider savedStateProvider = () -> {
        ArrayList<String> keys = new ArrayList<>(values.keySet());
        ArrayList<Object> valueList = new ArrayList<>(values.values());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keys", (ArrayList) keys);
        bundle.putParcelableArrayList("values", (ArrayList) valueList);
        return bundle;
    };
}

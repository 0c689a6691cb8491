/*
 * Holds a mutable map from Android component names to ComponentEntry records, empty when created.
 */
package com.lanmelor;

import android.content.ComponentName;

import java.util.HashMap;
import java.util.Map;

public final class ComponentMap {
    public final Map<ComponentName, ComponentEntry> componentEntries;

    public ComponentMap() {
        componentEntries = new HashMap<>();
    }
}

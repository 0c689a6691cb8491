package com.lanmelor;

import java.util.TreeMap;

/**
 * The reader's key bindings under one group name: for each key code the action a press runs, and
 * separately the one a long press runs, each kept as a string setting "group:Action" or
 * "group:LongPress" keyed by the key code.
 */
public class BindingConfiguration {
    public final String name;
    public final TreeMap<Integer, ThemeResource> actions = new TreeMap<Integer, ThemeResource>();
    public final TreeMap<Integer, ThemeResource> longPressActions = new TreeMap<Integer, ThemeResource>();

    public BindingConfiguration(String name) {
        this.name = name;
    }

    public ThemeResource createAction(int key, boolean longPress, String action) {
        return new ThemeResource(name + ":" + (longPress ? "LongPress" : "Action"), String.valueOf(key), action);
    }

    /**
     * The setting holding the action bound to key (or its long press), made with "none" on first
     * use.
     */
    public ThemeResource resolve(int key, boolean longPress) {
        TreeMap<Integer, ThemeResource> map = longPress ? longPressActions : actions;
        ThemeResource option = map.get(key);
        if (option == null) {
            option = createAction(key, longPress, "none");
            map.put(key, option);
        }
        return option;
    }

    /**
     * Binds key (or its long press) to action, making the setting on first use.
     */
    public void bindKey(int key, boolean longPress, String action) {
        TreeMap<Integer, ThemeResource> map = longPress ? longPressActions : actions;
        ThemeResource option = map.get(key);
        if (option == null) {
            option = createAction(key, longPress, "none");
            map.put(key, option);
        }
        option.setValue(action);
    }
}

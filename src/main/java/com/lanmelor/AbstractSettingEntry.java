/*
 * Binds one group/key pair to the shared SettingsStore singleton so that subclasses can clear,
 * write and read that single setting. While SettingsStore.instance is null, clear and save do
 * nothing and resolve returns the default.
 */
package com.lanmelor;

import android.text.TextUtils;

public abstract class AbstractSettingEntry {

    public final String group;
    public final String key;
    public boolean loaded;

    public AbstractSettingEntry(String namespace, String key) {
        this.group = namespace.intern();
        this.key = key.intern();
        this.loaded = false;
    }

    public final void clear() {
        SettingsStore store = SettingsStore.instance;
        if (store != null) store.remove(group, key);
    }

    public final void save(String value) {
        SettingsStore store = SettingsStore.instance;
        if (store != null) store.store(group, key, value);
    }

    public final String resolve(String defaultValue) {
        SettingsStore store = SettingsStore.instance;
        if (store != null) {
            String result = store.lookup(group, key, defaultValue);
            // A null or empty stored value falls back to defaultValue, so an empty string is never
            // returned as a stored setting.
            if (!TextUtils.isEmpty(result)) defaultValue = result;
        }

        return defaultValue;
    }
}

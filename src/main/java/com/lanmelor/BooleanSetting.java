package com.lanmelor;

/**
 * A setting entry whose value is a boolean, stored as "true"/"false".
 */
public final class BooleanSetting extends AbstractSettingEntry {
    public final boolean defaultValue;
    public boolean value;

    public BooleanSetting(String group, String key, boolean defaultValue) {
        super(group, key);
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    /** Loads once; a missing stored value leaves the default. */
    public boolean getValue() {
        if (!loaded) {
            String stored = resolve(null);
            if (stored != null) {
                value = "true".equals(stored);
            }
            loaded = true;
        }
        return value;
    }

    /** Going back to the default removes the stored entry. */
    public void setValue(boolean value) {
        if (loaded && this.value == value) {
            return;
        }
        this.value = value;
        loaded = true;
        if (value == defaultValue) {
            clear();
        } else {
            save(value ? "true" : "false");
        }
    }
}

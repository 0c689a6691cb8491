package com.lanmelor;

/**
 * A setting entry whose value is a long (e.g. a time of day in milliseconds).
 */
public final class LongSetting extends AbstractSettingEntry {
    public final long defaultValue;
    public long value;

    public LongSetting(String group, String key, long defaultValue) {
        super(group, key);
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    /** Loads once; a missing or unparsable stored value leaves the current value. */
    public long getValue() {
        if (!loaded) {
            String stored = resolve(null);
            if (stored != null) {
                try {
                    value = Long.parseLong(stored);
                } catch (NumberFormatException e) {
                    // keep the current value
                }
            }
            loaded = true;
        }
        return value;
    }

    /** Going back to the default removes the stored entry. */
    public void setValue(long value) {
        if (loaded && this.value == value) {
            return;
        }
        this.value = value;
        loaded = true;
        if (value == defaultValue) {
            clear();
        } else {
            save(String.valueOf(value));
        }
    }
}

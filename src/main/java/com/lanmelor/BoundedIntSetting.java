package com.lanmelor;

/**
 * A setting entry whose value is an int kept within [minValue, maxValue].
 */
public final class BoundedIntSetting extends AbstractSettingEntry {
    public final int minValue;
    public final int maxValue;
    public final int defaultValue;
    public int value;

    public BoundedIntSetting(String group, String key, int minValue, int maxValue, int defaultValue) {
        super(group, key);
        this.minValue = minValue;
        this.maxValue = Math.max(minValue, maxValue);
        this.defaultValue = clamp(defaultValue);
        this.value = this.defaultValue;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    /** Loads once; a missing or unparsable stored value leaves the current value. */
    public int getValue() {
        if (!loaded) {
            String stored = resolve(null);
            if (stored != null) {
                try {
                    value = clamp(Integer.parseInt(stored));
                } catch (NumberFormatException e) {
                    // keep the current value
                }
            }
            loaded = true;
        }
        return value;
    }

    /** The value is clamped to the bounds; going back to the default removes the stored entry. */
    public void setValue(int value) {
        value = clamp(value);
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

package com.lanmelor;

/**
 * An setting entry whose value is an Enum.
 */
public final class EnumSetting<T extends Enum<T>> extends AbstractSettingEntry {
    public final T defaultValue;
    public T value;

    /**
     * Create a setting entry with {@code name}, {@code group} and {@code defaultValue}.
     *
     * @param name name of this entry.
     * @param group group of this entry.
     * @param defaultValue default value if the value cannot found.
     */
    public EnumSetting(String name, String group, T defaultValue) {
        super(name, group);
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    /**
     * get current value of this entry.
     *
     * @return current value.
     */
    public T getValue() {
        // The stored value is loaded only on the first read. Later reads return the cached value.
        if (!loaded) {
            String resolvedValue = resolve(null);
            if (resolvedValue != null) {
                try {
                    // Matches the exact, case-sensitive constant name. A name that matches no
                    // constant throws IllegalArgumentException.
                    value = Enum.valueOf(defaultValue.getDeclaringClass(), resolvedValue);
                } catch (Throwable e) {
                    // not a constant of this enum: keep the current value
                }
            }

            loaded = true;
        }

        return value;
    }

    /**
     * set a new {@code value} for this entry.
     *
     * @param value new value of this entry.
     */
    public void setValue(T value) {
        // The write is skipped when the value is already loaded and is the same constant. The
        // first set always persists.
        if (!loaded || this.value != value) {
            this.value = value;
            loaded = true;
            // Setting the default clears the stored entry instead of saving it, so the next load
            // falls back to defaultValue.
            if (value == defaultValue) {
                clear();
            } else {
                save(StringUtils3.newStringBuilder("").append(value.toString()).toString());
            }
        }

    }
}

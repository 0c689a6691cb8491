package com.lanmelor;

/**
 * A setting entry whose value is a string (a colour profile or wallpaper name).
 */
public final class ThemeResource extends AbstractSettingEntry {
    public final String defaultValue;
    public String value;

    public ThemeResource(String group, String key, String defaultValue) {
        super(group, key);
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    /** Loads once; a missing or empty stored value leaves the default. */
    public String getValue() {
        if (!loaded) {
            value = resolve(defaultValue);
            loaded = true;
        }
        return value;
    }

    /** Going back to the default removes the stored entry. */
    public void setValue(String value) {
        if (loaded && (this.value == null ? value == null : this.value.equals(value))) {
            return;
        }
        this.value = value;
        loaded = true;
        if (defaultValue == null ? value == null : defaultValue.equals(value)) {
            clear();
        } else {
            save(value);
        }
    }
}

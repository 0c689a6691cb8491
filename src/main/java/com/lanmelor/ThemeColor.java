package com.lanmelor;

/** Written from its callers: a named colour setting of a reading theme ("group", "theme:key") with its default. */

public class ThemeColor {
    public final String group;
    public final String key;
    public ArgbColor value;

    public ThemeColor(String group, String key, ArgbColor defaultValue) {
        this.group = group;
        this.key = key;
        this.value = defaultValue;
    }

    public ArgbColor getValue() {
        return value;
    }

    public void setValue(ArgbColor value) {
        this.value = value;
    }
}

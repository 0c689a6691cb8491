package com.lanmelor;

/** Builds window insets (ConfigSource), starting from given ones or from none. */
public class InsetsBuilder {
    public final ConfigSource insets;

    public InsetsBuilder() {
        this(new ConfigSource());
    }

    public InsetsBuilder(ConfigSource insets) {
        this.insets = insets;
    }

    public ConfigSource build() {
        return insets;
    }
}

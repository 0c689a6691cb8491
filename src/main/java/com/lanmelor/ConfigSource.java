package com.lanmelor;

/**
 * A window's insets; what they hold and how they are consumed is the holder's.
 */
public class ConfigSource {
    public final WindowInsetsHolder holder;

    /** Insets with nothing set: every side 0, nothing visible or stable. */
    public ConfigSource() {
        this.holder = new WindowInsetsHolder(this);
    }
}

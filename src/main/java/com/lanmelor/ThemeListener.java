package com.lanmelor;

/**
 * Told when the reader switches between day and night.
 */
public interface ThemeListener {
    void onThemeChanged(boolean isNightMode);
}

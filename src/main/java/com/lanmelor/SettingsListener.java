package com.lanmelor;

/**
 * Listener for audio settings changes; AudioHolder keeps one.
 */
public interface SettingsListener {
}

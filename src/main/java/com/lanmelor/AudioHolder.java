/*
 * Plain holder grouping an audio manager, an enabled flag and a settings listener.
 */
package com.lanmelor;

import android.media.AudioManager;

public class AudioHolder {

    public SettingsListener settingsListener;

    public boolean enabled;
    public AudioManager audioManager;

}

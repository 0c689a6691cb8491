package com.lanmelor;

/**
 * A reader panel that can be shown and dismissed (the TTS catalog, countdown, speed, tone and pay
 * menus).
 */
public interface Dismissible {
    void show();

    boolean isShowing();

    void dismiss();
}

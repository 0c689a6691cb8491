/*
 * Lazily created holder for a SpeedMenuView built with the application context. Each
 * createSpeedMenuView call replaces the stored view with a new one.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.speed.SpeedMenuView;

public class SpeedMenuHolder {
    public static SpeedMenuHolder instance;
    public SpeedMenuView speedMenuView;

    public static SpeedMenuHolder getInstance() {
        if (instance == null) {
            instance = new SpeedMenuHolder();
        }
        return instance;
    }

    public SpeedMenuView createSpeedMenuView() {
        this.speedMenuView = new SpeedMenuView(AppEnvironment.getContext());
        return this.speedMenuView;
    }
}

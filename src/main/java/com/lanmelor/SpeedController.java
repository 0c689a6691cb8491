package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.reader.view.StickyProgressBar;

import app.ad.model2.ReaderManager;

/**
 * The listening speed panel: the host shows its speed menu (GET_TTS_SPEED_MENU_VIEW) and the
 * reader puts its speed bar into the menu's "ll_speed_container": seven levels for the stored
 * speeds 3 to 9, the stored one selected; a level the user lets go on is stored and applied
 * (SpeedBarListener).
 */
public class SpeedController {
    public static final int LEVELS = 7;
    public static final int SPEED_OFFSET = 3;

    public static SpeedController instance;

    public StickyProgressBar progressBar;

    public static SpeedController getInstance() {
        if (instance == null) {
            instance = new SpeedController();
        }
        return instance;
    }

    /** Shows the host's speed menu with the bar in it; nothing without the host's reader callback. */
    public void showSpeedMenu() {
        BookReader reader = ReaderManager.getInstance(LayoutUtils.getContext()).readerCallback;
        View menu = reader == null ? null : reader.findView("GET_TTS_SPEED_MENU_VIEW", null);
        if (menu == null || !(menu.getTag() instanceof View)) {
            return;
        }
        View container = ((View) menu.getTag()).findViewWithTag("ll_speed_container");
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        if (progressBar != null && progressBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }
        progressBar = new StickyProgressBar(group.getContext());
        progressBar.setLevels(0, LEVELS);
        progressBar.setScale(TtsVoiceConfig.getSpeed() - SPEED_OFFSET);
        progressBar.setOnScaleChangeListener(new SpeedBarListener(this));
        group.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * group.getResources().getDisplayMetrics().density)));
    }

    /** The stored speed takes effect where the read-aloud reads it (its "ttsSpeed", TtsRoleConfig) when it speaks next. */
    public void applySpeed() {
    }

    /** Shows the level the bar is at (the bar draws its own thumb). */
    public void updateSpeed(int pointIndex, Object context) {
        if (progressBar != null) {
            progressBar.setScale(pointIndex);
        }
    }
}

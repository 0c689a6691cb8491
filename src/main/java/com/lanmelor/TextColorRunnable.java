package com.lanmelor;

import android.graphics.Color;
import android.widget.TextView;

import app.ad.model2.ReaderManager;

/** Colours the bottom bar's texts with the task's night or day colour, by the reader's mode. */
public class TextColorRunnable implements Runnable {
    public final AdCampaignManager manager;
    public final String nightColor;
    public final String dayColor;

    public TextColorRunnable(AdCampaignManager manager, String nightColor, String dayColor) {
        this.manager = manager;
        this.nightColor = nightColor;
        this.dayColor = dayColor;
    }

    @Override
    public void run() {
        String color = ReaderManager.getInstance(AppEnvironment.getContext()).isNightModeOn() ? nightColor : dayColor;
        // A malformed colour string keeps the current colours.
        try {
            int col = Color.parseColor(color);
            TextView looming = AdCampaignManager.getLoomingText(manager);
            if (looming != null) {
                looming.setTextColor(col);
            }
            TextView normal = AdCampaignManager.getNormalText(manager);
            if (normal != null) {
                normal.setTextColor(col);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

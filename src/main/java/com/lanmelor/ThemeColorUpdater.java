/*
 * Reads the night-mode flag at run time, not at construction, so the color matches the mode at the
 * moment the task runs. If the bar has no view holder, the task does nothing.
 */
package com.lanmelor;

import android.graphics.Color;

import app.ad.model2.ReaderManager;

/**
 * Applies one of two color strings to the bottom bar's view holder. The reader's night mode
 * decides which one.
 */
public class ThemeColorUpdater implements Runnable {
    public final NovelBottomBar bottomBar;

    public final String nightColor;
    public final String dayColor;

    public ThemeColorUpdater(NovelBottomBar bar, String nightColor, String dayColor) {
        this.bottomBar = bar;
        this.nightColor = nightColor;
        this.dayColor = dayColor;
    }

    @Override
    public void run() {
        // The holder is fetched again for each use below rather than kept from this check.
        if (NovelBottomBar.getViewHolder(this.bottomBar) == null) return;
        String color = ReaderManager.getInstance(AppEnvironment.getContext()).isNightModeOn()
                ? this.nightColor : this.dayColor;
        try {
            // Color.parseColor throws IllegalArgumentException for unknown strings such as "#12";
            // the catch logs it and leaves both colors unchanged.
            int col = Color.parseColor(color);
            // The same parsed color is applied both as the looming color and as the text color.
            NovelBottomBar.getViewHolder(this.bottomBar).setLoomingColor(col);
            NovelBottomBar.getViewHolder(this.bottomBar).setTextColor(col);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

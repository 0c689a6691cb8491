package com.lanmelor;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Puts the text a page hands in (an H5 page's task text) on the bottom bar's normal text; an empty
 * text keeps the last one shown.
 */
public class ScheduleTaskRunnable implements Runnable {
    public final AdCampaignManager manager;
    public final String text;

    public ScheduleTaskRunnable(AdCampaignManager manager, String text) {
        this.manager = manager;
        this.text = text;
    }

    @Override
    public void run() {
        String shown = TextUtils.isEmpty(text) ? AdCampaignManager.getSourceName(manager) : text;
        manager.sourceName = shown;
        TextView normal = AdCampaignManager.getNormalText(manager);
        if (normal != null && !TextUtils.isEmpty(shown)) {
            normal.setText(shown);
        }
    }
}

package com.lanmelor;

import android.view.View;

/**
 * Posted five seconds after the type-2 icon animation starts: the icons leave and the bar shows
 * its normal text again.
 */
public class HideViewTask implements Runnable {
    public final BottomViewTask task;

    public HideViewTask(BottomViewTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdCampaignManager page = task.page;
        if (AdCampaignManager.getFirstIcon(page) != null) {
            AdCampaignManager.getFirstIcon(page).setVisibility(View.GONE);
        }
        if (AdCampaignManager.getSecondIcon(page) != null) {
            AdCampaignManager.getSecondIcon(page).setVisibility(View.GONE);
        }
        if (AdCampaignManager.getNormalText(page) != null) {
            AdCampaignManager.getNormalText(page).setVisibility(View.VISIBLE);
        }
        AdCampaignManager.setCurrentIndex(page, 1);
    }
}

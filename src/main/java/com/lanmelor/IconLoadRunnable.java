package com.lanmelor;

/**
 * Loads the bottom bar's two task icons: the first (the one that fades out) and the second (the one
 * that bounces in), as AdImageSetTask does for the bar under its other name.
 */
public class IconLoadRunnable implements Runnable {
    public final AdCampaignManager manager;
    public final String firstUrl;
    public final String secondUrl;

    public IconLoadRunnable(AdCampaignManager manager, String firstUrl, String secondUrl) {
        this.manager = manager;
        this.firstUrl = firstUrl;
        this.secondUrl = secondUrl;
    }

    @Override
    public void run() {
        if (AdCampaignManager.getFirstIcon(manager) == null || AdCampaignManager.getSecondIcon(manager) == null) {
            return;
        }
        AdCampaignManager.getFirstIcon(manager).setImageURI(firstUrl);
        AdCampaignManager.getSecondIcon(manager).setImageURI(secondUrl);
    }
}

package com.lanmelor;

public class AdImageSetTask implements Runnable {
    public final NovelBottomBar adCardView;
    public final String imageUrl;
    public final String fallbackImageUrl;

    public AdImageSetTask(NovelBottomBar bottomBar, String url, String fallbackUrl) {
        this.adCardView = bottomBar;
        this.imageUrl = url;
        this.fallbackImageUrl = fallbackUrl;
    }

    @Override
    public void run() {
        // The bar's icons live on its one implementation, AdCampaignManager (IconLoadRunnable's twin).
        AdCampaignManager bar = (AdCampaignManager) this.adCardView;
        if (AdCampaignManager.getFirstIcon(bar) == null || AdCampaignManager.getSecondIcon(bar) == null) {
            return;
        }

        AdCampaignManager.getFirstIcon(bar).setImageURI(this.imageUrl);
        AdCampaignManager.getSecondIcon(bar).setImageURI(this.fallbackImageUrl);
    }
}

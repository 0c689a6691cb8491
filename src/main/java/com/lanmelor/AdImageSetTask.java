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
        if (NovelBottomBar.getFirstIcon(this.adCardView) == null || NovelBottomBar.getSecondIcon(this.adCardView) == null) {
            return;
        }

        NovelBottomBar.getFirstIcon(this.adCardView).setImageURI(this.imageUrl);
        NovelBottomBar.getSecondIcon(this.adCardView).setImageURI(this.fallbackImageUrl);
    }
}

package com.lanmelor;

/**
 * The listener of the banner that reminds to install an app whose download has finished: the
 * banner's bound download popup does the install, so the clicks need nothing more here; it keeps
 * the ad slot the reminder belongs to.
 */
public class NovelDetailInstallAction extends BaseNovelAdView {
    public final String slotId;

    public NovelDetailInstallAction(boolean enabled, String slotId) {
        super(enabled);
        this.slotId = slotId;
    }

    @Override
    public void onBannerShow() {
    }

    @Override
    public void onNameClick() {
    }

    @Override
    public void onDescClick() {
    }

    @Override
    public void onDownloadClick() {
    }

    @Override
    public void onLayoutClick() {
    }

    @Override
    public void onBannerDismiss() {
    }

    @Override
    public void onImageClick() {
    }
}

package com.lanmelor;

/**
 * The error side of AdEventBus's preload by url (PirateAdSuccessCallback is the success side): the
 * preload is over, and it is tried again with one ad fewer to go.
 */
public class PirateAdErrorCallback implements AdLoader {

    public final boolean pirate;
    public final int adCount;
    public final int chapterNum;

    public PirateAdErrorCallback(AdEventBus eventBus, boolean pirate, int adCount, int chapterNum) {
        this.pirate = pirate;
        this.adCount = adCount;
        this.chapterNum = chapterNum;
    }

    @Override
    public void release() {
        AdEventBus.preloading = false;
        AdEventBus.callPreloadAds(AdEventBus.INSTANCE, pirate, adCount, chapterNum - 1);
    }
}

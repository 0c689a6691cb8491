package com.hz.ad.sdk.type;

/**
 * Ad formats, each with the numeric type that ad infos and stats carry. 1 is reward video, as
 * AdLoadingDialog reads it.
 */
public enum HZAdType {
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    INTERSTITIAL(3),
    SPLASH(4),
    BANNER(5),
    FEED(6),
    DRAW(7);

    private final int index;

    HZAdType(int index) {
        this.index = index;
    }

    public int indexOf() {
        return index;
    }
}

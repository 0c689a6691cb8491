package com.velvovel.crestgain.splashad.api;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCSplashAdExtraInfo {
    public static final int DISMISS_TYPE_SKIP = 2;

    private final int dismissType;

    public CMCSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}

package com.windmill.sdk.models;

/** Stand-in for the ToBid/WindMill ad SDK (com.windmill.sdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class AdInfo {
    private final String placementId;
    private final String eCPM;

    public AdInfo(String placementId, String eCPM) {
        this.placementId = placementId;
        this.eCPM = eCPM;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String geteCPM() {
        return eCPM;
    }
}

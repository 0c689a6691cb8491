package com.velvovel.crestgain.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCAdInfo {
    /** Network firm id that the stand-in reports as its own: the mediation's own network (topon). */
    public static final int STAND_IN_FIRM_ID = 66;

    private final String showId = UUID.randomUUID().toString();
    private final String requestId = UUID.randomUUID().toString();
    private final String placementId;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public CMCAdInfo(String placementId) {
        this.placementId = placementId;
        extInfoMap.put("request_id", requestId);
    }

    public String getShowId() {
        return showId;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getEcpm() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return STAND_IN_FIRM_ID;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getAdsourceId() {
        return "0";
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public int getAdSourceAdType() {
        return 0;
    }

    public String getAdSourceCustomExt() {
        return "";
    }

    public String getCustomRule() {
        return "";
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    public int getSegmentId() {
        return 0;
    }

    public int getABTestId() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getEncEcpmInfo() {
        return "";
    }

    public int getSecretId() {
        return 0;
    }
}

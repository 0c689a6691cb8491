package com.lanmelor;

/**
 * Written from its callers. For a reader ad view it is the ad request data AdViewManager builds
 * from the reader's params: the ad config key, the name (params' first part), whether the request
 * is on, the slot id and the slot's extra data (adInfo).
 */

public class ReaderInfo {
    public String name;
    public String adInfo;
    public String configKey;
    public Boolean enabled;
    public String slotId;

    public ReaderInfo() {
    }

    public ReaderInfo(String configKey, String name, Boolean enabled, String slotId, String adInfo) {
        this.configKey = configKey;
        this.name = name;
        this.enabled = enabled;
        this.slotId = slotId;
        this.adInfo = adInfo;
    }
}

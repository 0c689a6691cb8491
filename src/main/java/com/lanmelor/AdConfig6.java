/*
 * Plain holder tying an ad slot to its slot id, its impression and click URL lists and its
 * tracking flags.
 */
package com.lanmelor;

import java.util.List;

public class AdConfig6 {
    public AppUpdateInfo adSlot;
    public String slotId;
    public List<String> impressionUrls;
    public List<String> clickUrls;
    public Flags trackingInfo;

    /**
     * Stores the given references as they are; the lists are not copied, so later changes by the
     * caller show through.
     */
    public AdConfig6(AppUpdateInfo adSlot,
                     String slotId,
                     List<String> impressionUrls,
                     List<String> clickUrls,
                     Flags trackingInfo) {
        this.slotId = slotId;
        this.adSlot = adSlot;
        this.impressionUrls = impressionUrls;
        this.clickUrls = clickUrls;
        this.trackingInfo = trackingInfo;
    }

}

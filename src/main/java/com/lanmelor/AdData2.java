package com.lanmelor;

/** Written from its callers: an ad result (ColorResolver.buildAdResult): layout type, up to two entries and the slot config. */

public class AdData2 {
    public com.lanmelor.AdConfig6 config;
    public CharSequence layoutType;
    public com.lanmelor.AdConfig6 primaryConfig;
    public com.lanmelor.AdConfig6 secondaryConfig;
    public AdSlotConfig slotConfig;
    public static com.lanmelor.AdData2.Info info;
    public AdData2(boolean arg0) {
    }

    public AdData2(String layoutType, AdConfig6 primaryConfig, AdConfig6 secondaryConfig, AdSlotConfig slotConfig) {
        this.layoutType = layoutType;
        this.config = primaryConfig;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        this.slotConfig = slotConfig;
    }

    public static class Info {
        public Object detail;
    }

}

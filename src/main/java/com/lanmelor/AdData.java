package com.lanmelor;

/** Written from its callers. */

public class AdData extends Object {
    public Object type;
    /** Set by ColorResolver.parseAdItem once the answer was read. */
    public boolean isValid() {
        return Boolean.TRUE.equals(valid);
    }

    public boolean flagA;
    public boolean flagB;
    public com.lanmelor.AdData.ComposeAd composeAd;
    public ComposeAdResponse adGroup;
    public com.lanmelor.Flags flags;
    public int adType;
    public Object valid;
    public int state;
    public static class ComposeAd {
        public com.lanmelor.AdData.ComposeAd.Configs configs;
        public static class Configs {
            public boolean isEmpty() {
                return false;
            }

            public com.lanmelor.AdConfig2 get(int arg0) {
                return null;
            }

        }

    }

}

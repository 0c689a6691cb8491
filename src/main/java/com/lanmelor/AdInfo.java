package com.lanmelor;

/** Written from its callers. */

public class AdInfo extends com.lanmelor.AdInfo4 {
    public AdInfo() {
        super(null, null, null, null);
    }

    public String adId;
    public CharSequence info;
}

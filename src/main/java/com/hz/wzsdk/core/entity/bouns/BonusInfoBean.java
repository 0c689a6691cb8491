package com.hz.wzsdk.core.entity.bouns;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BonusInfoBean {
    private String rewardSign;

    public String getRewardSign() {
        return rewardSign;
    }
}

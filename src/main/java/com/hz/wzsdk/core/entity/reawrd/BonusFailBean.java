package com.hz.wzsdk.core.entity.reawrd;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BonusFailBean {
    private String memberId;
    private String mobile;

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }
}

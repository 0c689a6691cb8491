/*
 * Constants for ad handling: eight numbered integer states, a set of string key names, and static
 * timing fields that are shared across the process.
 */
package com.lanmelor;

public class AdConstants {
    /**
     * The states run from 1 to 8 with no gaps, and no state is defined for 0, so a zero in a field
     * meant to hold one of these matches none of them.
     */
    public static final int AD_STATE_1 = 1;
    public static final int AD_STATE_2 = 2;
    public static final int AD_STATE_3 = 3;
    public static final int AD_STATE_4 = 4;
    public static final int AD_STATE_5 = 5;
    public static final int AD_STATE_6 = 6;
    public static final int AD_STATE_7 = 7;
    public static final int AD_STATE_8 = 8;
    /**
     * Each key is matched by its exact text, so the string value is what counts, not the
     * constant's name. Changing a value changes the key that readers and writers use, even when
     * the constant name stays the same.
     */
    public static final String AD_TOGETHER = "adTogether";
    public static final String AD_TYPE = "adType";
    public static final String ADP = "adp";
    public static final String AD_SHOW_ID = "adShowId";
    public static final String AD_SOURCE_ID = "adSourceId";
    public static final String AD_SPACE_ID = "adSpaceId";
    public static final String ATN = "atn";
    public static final String BIDDING_TYPE = "biddingType";
    public static final String BID_RESULT = "bidResult";
    public static final String CACHES_AD_COUNT = "cachesAdCount";
    public static final String CODE = "code";
    public static final String CUSTOM_RULE = "customRule";
    public static final String DESC = "desc";
    public static final String ECPM = "ecpm";
    public static final String ENC_ECPM_INFO = "encEcpmInfo";
    public static final String ERROR_JSON = "errorJson";
    public static final String LIMIT_AD_PROVIDER = "limitAdProvider";
    public static final String LIMIT_AD_SHOW_PROVIDER = "limitAdShowProvider";
    public static final String NETWORK_REQUEST_ID = "networkRequestId";
    public static final String NETWORK_TYPE = "networkType";
    public static final String AD_PROVIDER_KEY = "adProviderKey";
    public static final String PLACE_ID = "placeId";
    public static final String PLATFORM_CODE = "platformCode";
    public static final String PLATFORM_MSG = "platformMSG";
    public static final String PRICE_TYPE = "priceType";
    public static final String REQUEST_ID = "requestId";
    public static final String SEGMENT_ID = "segmentld";
    public static final String SECRET_ID = "secretId";
    public static final String TIMESTAMP = "timestamp";
    public static final String TRANS_ID = "transId";
    public static final String UUID = "uuid";
    public static final String AD_SOURCE_AD_TYPE = "adSourceAdType";

    /**
     * These timing fields are static and not final. One value is therefore shared by every user in
     * the process, and each reads 0 until some code assigns it.
     */
    public static long requestTime;

    public static long showTime;

    public static long clickTime;

    public static long loadTime;

    public static long bidTime;

    public static long cacheTime;

    public static long reportTime;
}

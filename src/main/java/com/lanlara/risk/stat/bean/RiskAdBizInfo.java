/*
 * Collects the details of one ad event as public mutable fields with no checks: request and
 * network ids, ad source and placement, price, cache count, bidding outcome and a timestamp.
 * Callers assign the fields directly, and toString turns them into a single line of text.
 */
package com.lanlara.risk.stat.bean;

import com.lanmelor.StringDecoder;

public class RiskAdBizInfo {

    // 广告类型
    public String adType;
    public String requestId;
    public String networkRequestId;
    /**
     * actionType, adSourceAdType and priceType are primitives, so they read 0 when never assigned.
     */
    public int actionType;
    public String networkType;
    // 广告源id
    public String adId;
    // 广告位信息
    public String adSpaceId;
    public String adShowId;
    /**
     * ecpm and cachesAdCount are kept as text rather than numbers, so their format is whatever the
     * code that fills them wrote.
     */
    public String ecpm;
    public int adSourceAdType;
    // 缓存的广告数量
    public String cachesAdCount;
    public String adTogether;
    public long timestamp;
    public String segmentld;
    public String transId;
    public String uuid;
    public int priceType;

    public String limitAdProvider;
    public String limitAdShowProvider;
    public String biddingSuccess;
    public String biddingFail;

    public String biddingError;
    /**
     * Unlike the int fields, this is a boxed Integer, so it stays null when unset and toString
     * prints it as null.
     */
    public Integer biddingType;

    @Override
    public String toString() {
        // Each decoded label comes before one field, string fields are followed by a closing
        // quote, and the line ends with a brace; null fields appear as null through string
        // concatenation. The print order differs from the declaration order, for example uuid and
        // timestamp come before segmentld and adTogether comes after transId, so keep each label
        // next to its field when changing this.
        return StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + adType + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + requestId + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + networkRequestId + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + actionType
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + networkType + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + adId + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + adSpaceId + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + adShowId + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + ecpm + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + adSourceAdType
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + cachesAdCount + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + uuid + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + timestamp
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + segmentld + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + transId + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + adTogether + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + limitAdProvider + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + limitAdShowProvider + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + priceType
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + biddingSuccess + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + biddingFail + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + biddingError + "'"
                + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + biddingType + "}";
    }
}

package com.lanlara.risk.stat.bean;

import com.lanmelor.StringDecoder;

public class RiskAdBizInfo {

    // 广告类型
    public String adType;
    public String requestId;
    public String networkRequestId;
    public int actionType;
    public String networkType;
    // 广告源id
    public String adId;
    // 广告位信息
    public String adSpaceId;
    public String adShowId;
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
    public Integer biddingType;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkRequestId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + actionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkType + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpaceId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceAdType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachesAdCount + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + segmentld + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + transId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTogether + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitAdProvider + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitAdShowProvider + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingSuccess + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFail + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingError + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingType + "}";
    }
}

/*
 * Carries the data of one loaded ad as a plain bean: where it was requested and shown, its price
 * as text, the network and bidding details, and the texts and icon used to draw it. Callers fill
 * it through public fields or the paired setters and read it back through getters, and nothing is
 * validated. The uuid is tied to one price, because the two-argument constructor and setEcpm each
 * build a fresh one. Two values are derived rather than stored: the network's display name comes
 * from networkType, and whether a load failure is reported comes from headerBidding.
 */
package com.lanmelor;

import com.hz.ad.sdk.type.NetworkType;

import java.util.UUID;

/**
 * Each field is public, so it can be written directly as well as through its setter; only the
 * two-argument constructor and setEcpm change more than one field.
 */
public class AdInfo3 {
    public String placeId;
    /**
     * Price kept as a string and never parsed here; writing this field directly skips the uuid
     * renewal that setEcpm performs.
     */
    public String ecpm;
    public String title;//标题
    public String desc;//描述
    /** The ad position (location key) the ad was shown at; click and play stats report it. */
    public String adLocation;
    public int adType;//广告类型判断
    public int segmentId;// 请求的ab segment ID,
    public int abTestId;//请求的ab test ID
    public boolean bidding;//是否是竞价广告
    public String transId;//请求标识
    public int secretId;
    public int priceType;
    public int adSourceIndex;
    public String iconUrl;//广告icon对应地址
    public int networkFirmId;//广告投放平台
    public String showId;
    public String actionText;//	广告按钮title	String
    public String adSourceId;
    /**
     * Stays null until setNetworkType is called; getSourceName checks for that before reading the
     * name.
     */
    public NetworkType networkType;
    public int adSourceAdType;
    public long expireTimestamp;
    public int stepNum;
    public String requestId;
    public String icpm;
    /**
     * Built from the 32 hex digits of a random UUID followed by System.currentTimeMillis(), so a
     * 13-digit millisecond count gives a 45-character id. It is null after the no-argument
     * constructor until setUuid or setEcpm runs.
     */
    public String uuid;//唯一标识
    public String hzPlaceId;
    public String encEcpmInfo;
    public String networkPlacementId;
    public String takuRequestId;
    public String segmentName;
    public boolean selfRender;
    public String customRule;
    public int interactionType;//交互规则
    public String appSixInfo;
    public int headerBidding;// 1: not header bidding, 2: header bidding
    public String scene;
    public String adProviderKey;

    /** For subclasses that fill the fields themselves (TitledItem). */
    public AdInfo3() {
    }

    /**
     * Fixes placement and type and gives the object its first uuid, which the empty constructor
     * does not do.
     */
    public AdInfo3(String placeId, int adType) {
        this.placeId = placeId;
        this.adType = adType;
        // replaceAll treats "-" as a pattern and removes each of the four hyphens, so only hex
        // digits come before the timestamp.
        this.uuid = UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis();
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
        // A new price yields a new uuid, so an id read with getUuid before this call no longer
        // matches the object; call setUuid after setEcpm if a fixed id must be kept.
        uuid = UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis();
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public int getStepNum() {
        return this.stepNum;
    }

    public String getEcpm() {
        return ecpm;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public String getCustomRule() {
        return customRule;
    }

    public void setCustomRule(String customRule) {
        this.customRule = customRule;
    }

    public void setIcpm(String icpm) {
        this.icpm = icpm;
    }

    public boolean isSelfRender() {
        return selfRender;
    }

    public void setAbTestId(int abTestId) {
        this.abTestId = abTestId;
    }

    public int getAdSourceAdType() {
        return adSourceAdType;
    }

    public int getAbTestId() {
        return abTestId;
    }

    public int getSecretId() {
        return secretId;
    }

    public void setSecretId(int secretId) {
        this.secretId = secretId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setSelfRender(boolean selfRender) {
        this.selfRender = selfRender;
    }

    public String getHzPlaceId() {
        return hzPlaceId;
    }

    public void setAdSourceAdType(int adSourceAdType) {
        this.adSourceAdType = adSourceAdType;
    }

    /**
     * Overrides the generated id, but a later setEcpm replaces it again.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public String getEncEcpmInfo() {
        return encEcpmInfo;
    }

    public void setEncEcpmInfo(String encEcpmInfo) {
        this.encEcpmInfo = encEcpmInfo;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getAdSourceIndex() {
        return this.adSourceIndex;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stored as given; nothing in this class compares it with the clock.
     */
    public void setExpireTimestamp(long expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    public void setAdSourceIndex(int adSourceIndex) {
        this.adSourceIndex = adSourceIndex;
    }

    /**
     * Feeds getSourceName; leaving it unset makes that name empty.
     */
    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public void setTakuRequestId(String takuRequestId) {
        this.takuRequestId = takuRequestId;
    }

    public String getTakuRequestId() {
        return takuRequestId;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public int getAdType() {
        return adType;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getIcpm() {
        return icpm;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public String getAppSixInfo() {
        return appSixInfo;
    }

    public void setAppSixInfo(String appSixInfo) {
        this.appSixInfo = appSixInfo;
    }

    public String getDesc() {
        return desc;
    }

    public String getTransId() {
        return transId;
    }

    public void setHzPlaceId(String hzPlaceId) {
        this.hzPlaceId = hzPlaceId;
    }

    public String getAdLocation() {
        return adLocation;
    }

    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPriceType() {
        return priceType;
    }

    /**
     * Only the value 2 changes the result of needsReport.
     */
    public void setHeaderBidding(int headerBidding) {
        this.headerBidding = headerBidding;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setAdProviderKey(String adProviderKey) {
        this.adProviderKey = adProviderKey;
    }

    public String getAdProviderKey() {
        return adProviderKey;
    }

    /** The ad network's name, as the ad trackers report it; empty while the network is unknown. */
    public String getSourceName() {
        // networkType is checked before it is dereferenced, so an ad whose network was never set
        // does not throw here.
        return networkType != null ? networkType.getName() : "";
    }

    /**
     * Whether a load failure of this source is reported: a header-bidding source reports its
     * failure through the bidding callback instead.
     */
    public boolean needsReport() {
        // Compares with 2 only. The default 0 before setHeaderBidding, the value 1 and any other
        // value all return true, so a source whose flag was never set is reported.
        return headerBidding != 2;
    }
}

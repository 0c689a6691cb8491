/*
 * Builds a new AdInfo3 that keeps the source's placement id and ad type and takes every other
 * field from the CMCAdInfo: eCPM as a string, network ids and type, show and ad-source data,
 * segment, A/B test id, request id, expiry and a bidding flag.
 */
package com.lanmelor;

import com.velvovel.crestgain.core.api.CMCAdInfo;

public class AdInfoConverter {
    public static AdInfo3 convert(AdInfo3 source, CMCAdInfo info) {
        AdInfo3 target = new AdInfo3(source.getPlaceId(), source.getAdType());
        target.setEcpm(String.valueOf(info.getEcpm()));
        target.setNetworkPlacementId(info.getNetworkPlacementId());
        // The network type is derived from the firm id through NetworkTypeMapper, and the raw firm
        // id is stored as well.
        target.setNetworkType(NetworkTypeMapper.networkTypeOf(info.getNetworkFirmId()));
        target.setNetworkFirmId(info.getNetworkFirmId());
        target.setShowId(info.getShowId());
        target.setAdSourceId(info.getAdsourceId());
        target.setAdSourceIndex(info.getAdsourceIndex());
        boolean isBidding = true;
        target.setSegmentName(info.getCustomRule());
        // With no map or no entry, the request id is null and the expiry 0; if a cast throws, the
        // exception is printed and any field not yet set here stays as the constructor left it.
        if (info.getExtInfoMap() != null) {
            try {
                if (info.getExtInfoMap().get("request_id") != null) {
                    target.setRequestId((String) info.getExtInfoMap().get("request_id"));
                } else {
                    target.setRequestId(null);
                }
                if (info.getExtInfoMap().get("expireTimestamp") != null) {
                    target.setExpireTimestamp((Long) info.getExtInfoMap().get("expireTimestamp"));
                } else {
                    target.setExpireTimestamp(0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            target.setRequestId(null);
            target.setExpireTimestamp(0L);
        }
        target.setSegmentId(info.getSegmentId());
        target.setAbTestId(info.getABTestId());
        // Only the value 1 counts as header bidding, so 0 or 2 both give false.
        if (info.isHeaderBiddingAdsource() != 1) {
            isBidding = false;
        }
        target.setBidding(isBidding);
        return target;
    }
}

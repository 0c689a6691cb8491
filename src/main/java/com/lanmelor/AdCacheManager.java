package com.lanmelor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the ads loaded for client-side bidding until the mediation asks for them: each is stored
 * under its slot and a cache id ("AT_UNION_C2S..."), which the mediation hands back to the adapter
 * as its payload when the bid has won.
 */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public final Map<String, BiddingInfo> bids = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public static void clear() {
        INSTANCE.bids.clear();
    }

    public static void loadImage(android.net.Uri arg0, com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView arg1, int arg2) {
    }

    /** Stores the ad and returns its cache id. */
    public String cacheBiddingInfo(String slotId, Object adData, String price, BiddingInfo.BiddingExtra extra) {
        String cacheId = "AT_UNION_C2S_" + UUID.randomUUID();
        bids.put(slotId + "#" + cacheId, new BiddingInfo(adData, price, extra));
        return cacheId;
    }

    public BiddingInfo getBiddingInfo(String slotId, String cacheId) {
        return bids.get(slotId + "#" + cacheId);
    }

    public void removeBid(String slotId, String cacheId) {
        bids.remove(slotId + "#" + cacheId);
    }
}

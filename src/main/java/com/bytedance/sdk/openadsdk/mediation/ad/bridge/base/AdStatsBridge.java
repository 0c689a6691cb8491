/*
 * Base class for a provider of ad statistics. call() answers keys 271021 to 271034, each mapped to
 * one abstract getter. It boxes the int results to Integer and returns the count map unchanged.
 * Unknown keys return null, and values() builds an empty ValueSet once and caches it.
 * AdStatsWrapper sends these same keys from the calling side, so changing a key here means
 * changing it there too.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.base;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public abstract class AdStatsBridge implements Bridge {

    private ValueSet valueSet;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    // Dispatches host calls to the matching getter by method key.
    @Override
    public <T> T call(int key, ValueSet sets, Class<T> resultType) {
        switch (key) {
            case 271021:
                // Integer.class.cast receives the boxed int and cannot fail. The later cast to T
                // is unchecked because of erasure, so a caller asking for another type fails only
                // where it assigns the value.
                return (T) Integer.class.cast(getImpressionCount());
            case 271022:
                return (T) Integer.class.cast(getClickCount());
            case 271023:
                return (T) Integer.class.cast(getPlayCount());
            case 271024:
                return (T) Integer.class.cast(getPauseCount());
            case 271025:
                return (T) Integer.class.cast(getReplayCount());
            case 271026:
                return (T) Integer.class.cast(getPlayDuration());
            case 271027:
                return (T) Integer.class.cast(getWatchCount());
            case 271028:
                return (T) Integer.class.cast(getShowCount());
            case 271029:
                return (T) Integer.class.cast(getErrorCount());
            case 271030:
                return (T) Integer.class.cast(getSkipCount());
            case 271031:
                return (T) Integer.class.cast(getCompleteCount());
            case 271032:
                return (T) Integer.class.cast(getVisibleFlag());
            case 271033:
                return (T) Integer.class.cast(getExtraCountMap());
            case 271034:
                // The map is the only result that is not an int, and it is passed through without
                // boxing or copying.
                return (T) getCountMap();
        }
        // Keys outside 271021 to 271034 return null.
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) return valueSet;
        this.valueSet = buildValues();
        return valueSet;
    }

    public abstract int getImpressionCount();
    public abstract int getClickCount();
    public abstract int getPlayCount();
    public abstract int getPauseCount();
    public abstract int getReplayCount();
    public abstract int getPlayDuration();
    public abstract int getWatchCount();
    public abstract int getShowCount();
    public abstract int getErrorCount();
    public abstract int getSkipCount();
    public abstract int getCompleteCount();
    public abstract int getVisibleFlag();
    public abstract int getExtraCountMap();
    public abstract Map<String, Integer> getCountMap();
}

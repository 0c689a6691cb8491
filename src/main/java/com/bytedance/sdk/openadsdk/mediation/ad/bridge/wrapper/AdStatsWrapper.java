/*
 * Calling side of the stats protocol. Each getter calls the wrapped bridge with an empty ValueSet
 * and one of the keys that AdStatsBridge.call dispatches, so an AdStatsBridge subclass on the
 * other end can answer them. Int results arrive boxed and are unboxed on return, while
 * getStatCountMap asks for a Map. A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE.
 * AdActionBridge builds one of these from argument slot 5 of key 268011 and passes it to
 * registerClickViews.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class AdStatsWrapper {
    private final Bridge bridge;

    public AdStatsWrapper(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public int getStatDescription() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        // AdStatsBridge answers key 271022 with getClickCount. Passing int.class makes T Integer
        // and the return statement unboxes it, so a null reply would throw NullPointerException.
        return bridge.call(
                271022, builder.build(), int.class
        );
    }

    public int getStatCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        // AdStatsBridge answers key 271021 with getImpressionCount.
        return bridge.call(
                271021, builder.build(), int.class
        );
    }

    public int getStatShowCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271028, builder.build(), int.class
        );
    }

    public int getStatVisible() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        // Key 271032 corresponds to getVisibleFlag, which comes back as an int rather than a
        // boolean.
        return bridge.call(
                271032, builder.build(), int.class
        );
    }

    public int getStatPlayDuration() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271026, builder.build(), int.class
        );
    }

    public int getStatErrorCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271029, builder.build(), int.class
        );
    }

    public int getStatWatchCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271027, builder.build(), int.class
        );
    }

    public Map<String, Integer> getStatCountMap() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        // Map.class yields a raw Map, so the cast to Map<String, Integer> is unchecked and the
        // element types are not verified here.
        return (Map<String, Integer>) bridge.call(
                271034, builder.build(), Map.class
        );
    }

    public int getStatCompleteCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271031, builder.build(), int.class
        );
    }

    public int getStatSkipCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271030, builder.build(), int.class
        );
    }

    public int getStatPlayCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271023, builder.build(), int.class
        );
    }

    public int getStatPauseCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271024, builder.build(), int.class
        );
    }

    public int getStatReplayCount() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                271025, builder.build(), int.class
        );
    }
}

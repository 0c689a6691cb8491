/*
 * Base class for an ad object that the host reaches only through the Bridge protocol. call() maps
 * each integer method key to one abstract member that a subclass implements, reads positional
 * arguments from the ValueSet, and casts the result to the caller's type. values() exposes one
 * ValueSet, built once on first use, whose entry 268101 yields the ad data bridge. Callback
 * bridges passed in as arguments are wrapped in AdStatsWrapper or AdDialogCallback before they
 * reach the subclass, so subclasses never read raw argument slots.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.view.proxy.AdInfo;
import com.bytedance.sdk.openadsdk.bridge.view.ToggleBridge;
import com.bytedance.sdk.openadsdk.host.bridge.proxy.wrapper.AdDialogCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper.AdStatsWrapper;
import com.lanmelor.ValueSetBuilder;

import java.util.List;
import java.util.Map;

public abstract class AdActionBridge implements Bridge {

    /**
     * Holds the result of buildValues. It stays null until the first values() call and is then
     * reused for every later call.
     */
    private ValueSet valueSet;

    // Exposes the ad data bridge lazily under key 268101.
    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putObject(268101,
                new ValueSet.ValueGetter() {
                    // The getter defers getAdDataHolder until the entry is read, not when the set
                    // is built, so a subclass may create its holder late.
                    @Override
                    public Object get() {
                       return dataHolder();
                    }

                    public AdDataBridge dataHolder() {
                        return getAdDataHolder();
                    }
                }
        );
        return builder.build();
    }

    // Dispatches host calls to the matching member by method key.
    @Override
    public <T> T call(int key, ValueSet sets, Class<T> resultType) {
        switch (key) {
            case 268001:
                return (T) getAdId();
            case 268002:
                return (T) getAdTypeName();
            case 268003:
                return (T) getAdDesc();
            case 268004:
                return (T) getAdSource();
            case 268005:
                return (T) getAdButtonText();
            case 268006:
                // The primitive double is boxed before the cast, so the caller receives a Double.
                // Keys 268009, 268010 and 268012 box int and boolean results the same way.
                return (T) Double.class.cast(getPrice());
            case 268007:
                return (T) getImageList();
            case 268008:
                return (T) getAdTitle();
            case 268009:
                return (T) Integer.class.cast(getAdStyle());
            case 268010:
                return (T) Integer.class.cast(getAdHeight());
            case 268011:
                // Arguments are read by position: slot 0 is the activity, 1 the root view, 2 to 4
                // the three view lists and 5 a stats bridge. A missing stats bridge still gives a
                // usable AdStatsWrapper, because that wrapper replaces null with an empty bridge.
                registerClickViews(
                        sets.objectValue(0, Activity.class),
                        sets.objectValue(1, ViewGroup.class),
                        sets.objectValue(2, List.class),
                        sets.objectValue(3, List.class),
                        sets.objectValue(4, List.class),
                        new AdStatsWrapper(sets.objectValue(5, Bridge.class))
                );
                // Keys that only trigger an action return null to the caller.
                return null;
            case 268012:
                return (T) Boolean.class.cast(isReady());
            case 268016:
                showAdDialog(
                        sets.objectValue(0, Activity.class),
                        new AdDialogCallback(sets.objectValue(1, Bridge.class))
                );
                return null;
            case 268017:
                showDislikeDialog(sets.objectValue(0, TTDislikeDialogAbstract.class));
                return null;
            case 268018:
            // The (Object) step lets the concrete ToggleBridge be cast to the type variable T.
            // Keys 268018 and 268019 choose the buildDislikeDialog overload by the type read from
            // slot 0.
            return (T) (Object) buildDislikeDialog(sets.objectValue(0, Activity.class));
            case 268019:
            return (T) (Object) buildDislikeDialog(sets.objectValue(0, TTDislikeDialogAbstract.class));
            case 268020:
                return (T) (Object) getAdInfo();
            case 268102:
                return (T) (Object) createAdView(sets.objectValue(0, Activity.class));
            case 268103:
                // Slot 1 is read as a raw Map and cast unchecked to Map<String, Object>. Key
                // 268102 uses the overload without extras.
                return (T) (Object) createAdView(sets.objectValue(0, Activity.class), (Map<String, Object>) sets.objectValue(1, Map.class));
        }
        // Any key not listed falls through to null. This includes 268101, which is served through
        // values() instead.
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) return valueSet;
        this.valueSet = buildValues();
        return valueSet;
    }

    public abstract String getAdId();
    public abstract String getAdTypeName();
    public abstract String getAdDesc();
    public abstract String getAdSource();
    public abstract String getAdButtonText();
    public abstract double getPrice();
    public abstract List<String> getImageList();
    public abstract String getAdTitle();
    public abstract int getAdStyle();
    public abstract int getAdHeight();
    public abstract void registerClickViews(Activity activity, ViewGroup rootView, List<View> clickViews, List<View> creativeViews, List<View> detailViews, AdStatsWrapper bridge);
    public abstract boolean isReady();
    public abstract void showAdDialog(Activity activity, AdDialogCallback callback);
    public abstract void showDislikeDialog(TTDislikeDialogAbstract dislikeDialogAbstract);
    public abstract ToggleBridge buildDislikeDialog(TTDislikeDialogAbstract dislikeDialogAbstract);
    public abstract ToggleBridge buildDislikeDialog(Activity activity);
    public abstract AdInfo getAdInfo();
    /**
     * Supplies the object returned through entry 268101 of values().
     */
    public abstract AdDataBridge getAdDataHolder();

    public abstract AdCallbackBridge createAdView(Activity activity);
    public abstract AdCallbackBridge createAdView(Activity activity, Map<String, Object> localExtra);
}

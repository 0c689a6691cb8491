/*
 * Receives mediation commands through the Bridge protocol and turns each numeric code into a typed
 * call on an abstract method that a subclass implements. call() reads arguments from positional
 * ValueSet keys and wraps raw Bridge and ValueSet arguments in helper types such as
 * AdSlotValueSet, AdBidInfo, UserInfoValues and the token callers before handing them on. Only
 * computeCode, getMediationInfo and handleCommand send a result back. values() lazily builds one
 * empty ValueSet and reuses it.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.slot.AdBidInfo;
import com.bytedance.sdk.openadsdk.mediation.bridge.caller.AppDialogClickCaller;
import com.bytedance.sdk.openadsdk.mediation.bridge.caller.DrawAdTokenCaller;
import com.bytedance.sdk.openadsdk.mediation.bridge.caller.NativeAdTokenCaller;
import com.bytedance.sdk.openadsdk.mediation.init.values.UserInfoValues;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractMediationBridge implements Bridge {

    private ValueSet valueSet;

    public abstract void setUserInfo(UserInfoValues userInfo);

    public abstract void setBidInfo(AdBidInfo info);

    public abstract void setExtraInfo(Map<String, Object> extra);

    public abstract void setAppId(String appId);

    public abstract void setLogLevel(int level);

    public abstract void initSdk(Context context);

    public abstract void loadBannerAds(Activity activity, List<AdNetworkWrapper> networks, int num, int appType, Bridge callback);

    public abstract void loadFullscreenAd(Context context, AdSlotValueSet slot, NativeAdTokenCaller tokenListener, Bridge callback);

    public abstract void loadRewardAd(Context context, AdSlotValueSet slot, DrawAdTokenCaller tokenListener, Bridge callback);

    public abstract int computeCode(AppDialogClickCaller appDialogClickCaller);

    public abstract void requestPermissions(Context context, int[] permissionIds);

    public abstract Object handleCommand(int command, ValueSet valueSet);

    public abstract Map<String, Object> getMediationInfo();

    private ValueSet createEmptyValues() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cl) {
        // Each case reads its arguments from fixed keys, so sender and switch must agree on the
        // key layout; the incoming set is dereferenced directly, so a null one fails on every
        // known code except 270024.
        switch (i) {
            case 270018:
                requestPermissions(valueSet.objectValue(0, Context.class), valueSet.objectValue(1, int[].class));
                return null;
            case 270019:
                setLogLevel(valueSet.intValue(0));
                return null;
            case 270017:
                initSdk(valueSet.objectValue(0, Context.class));
                return null;
            case 270015:
                setAppId(valueSet.objectValue(0, String.class));
                return null;
            case 270016:
                // Bid and user info arrive as a nested ValueSet at key 0, which is wrapped before
                // it reaches the subclass.
                ValueSet vs = valueSet.objectValue(0, ValueSet.class);
                setBidInfo(new AdBidInfo(vs));
                return null;
            case 270014:
                ValueSet vs2 = valueSet.objectValue(0, ValueSet.class);
                setUserInfo(new UserInfoValues(vs2));
                return null;
            case 270020:
                AppDialogClickCaller caller = new AppDialogClickCaller(valueSet.objectValue(0, Bridge.class));
                // The int from computeCode is boxed and cast unchecked to T, so the caller has to
                // request Integer or a supertype of it.
                return (T) Integer.class.cast(computeCode(caller));
            case 270021:
                // Fullscreen and reward loads share one layout: key 0 Context, key 1 slot
                // ValueSet, key 2 token listener Bridge, key 3 result callback. They differ only
                // in which token caller wraps key 2.
                AdSlotValueSet slot = new AdSlotValueSet(valueSet.objectValue(1, ValueSet.class));
                NativeAdTokenCaller nativeAdTokenCaller = new NativeAdTokenCaller(valueSet.objectValue(2, Bridge.class));
                Bridge callback = valueSet.objectValue(3, Bridge.class);
                loadFullscreenAd(valueSet.objectValue(0, Context.class), slot, nativeAdTokenCaller, callback);
                return null;
            case 271050:
                // The extra map is passed on as received, without wrapping or copying.
                setExtraInfo(valueSet.objectValue(0, Map.class));
                return null;
            case 270022:
                AdSlotValueSet slot2 = new AdSlotValueSet(valueSet.objectValue(1, ValueSet.class));
                DrawAdTokenCaller tokenCaller = new DrawAdTokenCaller(valueSet.objectValue(2, Bridge.class));
                Bridge callback2 = valueSet.objectValue(3, Bridge.class);
                loadRewardAd(valueSet.objectValue(0, Context.class), slot2, tokenCaller, callback2);
                return null;
            case 270013:
                // Banner loads use five keys: 0 Activity, 1 a list of Bridges, 2 and 3 two ints
                // passed through as num and appType, and 4 the callback.
                Activity activity = valueSet.objectValue(0, Activity.class);
                List<Bridge> bridges = valueSet.objectValue(1, List.class);
                int size = valueSet.intValue(2);
                int type = valueSet.intValue(3);
                // A missing list becomes an empty one, so loadBannerAds always gets a non-null
                // list holding one AdNetworkWrapper per incoming Bridge, in the same order.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                List<AdNetworkWrapper> networkWrappers = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    networkWrappers.add(new AdNetworkWrapper(bridge));
                }
                Bridge callback3 = valueSet.objectValue(4, Bridge.class);
                loadBannerAds(activity, networkWrappers, size, type, callback3);
                return null;
            case 270024:
                return (T) getMediationInfo();
            case 271043:
                // Command 271043 is a generic channel: key 0 holds the command code, key 1 its
                // argument set, and whatever handleCommand returns is cast unchecked to T.
                int code = valueSet.intValue(0);
                ValueSet values = valueSet.objectValue(1, ValueSet.class);
                return (T) handleCommand(code, values);
        }
        // Unknown codes fall through to here and return null.
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        valueSet = createEmptyValues();
        return valueSet;
    }
}

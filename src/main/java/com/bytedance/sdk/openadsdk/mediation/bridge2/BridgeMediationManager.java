/*
 * Implements IMediationManager by turning every method into one bridge.call: the arguments go into
 * a ValueSetBuilder sized to their count, at positional keys from 0 upward, and are sent with a
 * numeric call id and the expected result class. Listener and controller arguments are wrapped in
 * adapter objects before sending. The class holds no state besides the bridge, so it imposes no
 * order on its calls.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge2;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.controller.bridge.proxy.CustomControllerWrapper;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.listener.AppDialogClickBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.listener.DrawAdTokenBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.listener.NativeAdTokenBridge;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.lanmelor.ValueSetBuilder;

import java.util.List;
import java.util.Map;

public class BridgeMediationManager implements IMediationManager {
    private final Bridge bridge;

    public BridgeMediationManager(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so no method here needs its
        // own null check.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }


    @Override
    public Map<String, Object> getMediationExtraInfo() {
        // There are no arguments, so the builder is created with capacity 0; the result is
        // requested as a raw Map and returned unchecked as Map<String, Object>.
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(270024, builder.build(), Map.class);
    }

    @Override
    public void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback iMediationDrawAdTokenCallback) {
        final ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putObject(0, context);
        builder.putObject(1, adSlot);
        // The callback is sent inside a DrawAdTokenBridge rather than as itself; slot 2 holds this
        // wrapper, after context in slot 0 and adSlot in slot 1.
        builder.putObject(2, new DrawAdTokenBridge(iMediationDrawAdTokenCallback));
        bridge.call(270022, builder.build(), Void.class);
    }

    @Override
    public void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback iMediationNativeAdTokenCallback) {
        final ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putObject(0, context);
        builder.putObject(1, adSlot);
        // Same layout as loadDrawToken, but with a NativeAdTokenBridge wrapper and a different
        // call id.
        builder.putObject(2, new NativeAdTokenBridge(iMediationNativeAdTokenCallback));
        bridge.call(270021, builder.build(), Void.class);
    }

    @Override
    public Object mtool(int type, ValueSet value) {
        final ValueSetBuilder builder = ValueSetBuilder.create(2);
        // type and value are passed through unchanged in slots 0 and 1; the result comes back as a
        // plain Object for the caller to cast.
        builder.putInt(0, type);
        builder.putObject(1, value);
        return bridge.call(271043, builder.build(), Object.class);
    }

    @Override
    public void preload(Activity activity, List<IMediationPreloadRequestInfo> list, int preloadCount, int type) {
        final ValueSetBuilder builder = ValueSetBuilder.create(4);
        builder.putObject(0, activity);
        // The list is put in as one object, not element by element, and the two ints follow in
        // slots 2 and 3 in the order preloadCount, then type.
        builder.putObject(1, list);
        builder.putInt(2, preloadCount);
        builder.putInt(3, type);
        bridge.call(270013, builder.build(), Void.class);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, context);
        bridge.call(270017, builder.build(), Void.class);
    }

    @Override
    public void setPulisherDid(String s) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putString(0, s);
        bridge.call(270015, builder.build(), Void.class);
    }

    @Override
    public void setThemeStatus(int themeStatus) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putInt(0, themeStatus);
        bridge.call(270019, builder.build(), Void.class);
    }

    @Override
    public void setUserInfoForSegment(MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, mediationConfigUserInfoForSegment);
        bridge.call(270014, builder.build(), Void.class);
    }

    @Override
    public int showOpenOrInstallAppDialog(MediationAppDialogClickListener listener) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        // The result is requested as int.class and returned directly as this method's int value.
        builder.putObject(0, new AppDialogClickBridge(listener));
        return bridge.call(270020, builder.build(), int.class);
    }

    @Override
    public void updateLocalExtra(Map<String, Object> map) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, map);
        bridge.call(271050, builder.build(), Void.class);
    }

    @Override
    public void updatePrivacyConfig(TTCustomController ttCustomController) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        // The controller is wrapped in a CustomControllerWrapper before sending, in the same way
        // listeners are wrapped elsewhere in this class.
        builder.putObject(0, new CustomControllerWrapper(ttCustomController));
        bridge.call(270016, builder.build(), Void.class);
    }

    @Override
    public void requestPermissionIfNecessary(Context context, int[] ints) {
        final ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putObject(0, context);
        builder.putObject(1, ints);
        bridge.call(270018, builder.build(), Void.class);
    }
}

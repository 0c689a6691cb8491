package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;
import java.util.Map;

/** Stand-in for the CSJ mediation manager API (the calls the bridge forwards). */
public interface IMediationManager {
    Map<String, Object> getMediationExtraInfo();

    void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback callback);

    void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback callback);

    Object mtool(int type, ValueSet value);

    void preload(Activity activity, List<IMediationPreloadRequestInfo> list, int preloadCount, int type);

    void requestPermissionIfNecessary(Context context);

    void requestPermissionIfNecessary(Context context, int[] permissions);

    void setPulisherDid(String did);

    void setThemeStatus(int themeStatus);

    void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo);

    int showOpenOrInstallAppDialog(MediationAppDialogClickListener listener);

    void updateLocalExtra(Map<String, Object> map);

    void updatePrivacyConfig(TTCustomController controller);
}

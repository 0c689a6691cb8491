package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the CSJ ad SDK mediation API (com.bytedance.sdk.openadsdk.mediation). */
public interface MediationAppDialogClickListener {
    void onButtonClick(int button);
}

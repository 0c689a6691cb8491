/*
 * Decodes bridge calls into MediationAppDialogClickListener callbacks. Code 270025 reads the
 * button type from slot 0, as written by AppDialogClickCaller, and calls onButtonClick. Other
 * codes and a null listener are ignored, and the result is always null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;
import com.lanmelor.ValueSetBuilder;

/**
 * Dispatches app dialog button clicks to a {@link MediationAppDialogClickListener}.
 */
public class AppDialogClickBridge implements Bridge {

    private final MediationAppDialogClickListener listener;
    private ValueSet values;

    public AppDialogClickBridge(MediationAppDialogClickListener listener) {
        this.listener = listener;
        // values() returns this shared empty set, and the field is never reassigned afterwards.
        this.values = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        if (listener == null) {
            return null;
        }
        int result;
        switch (i) {
            case 270025:
                result = valueSet.intValue(0);
                listener.onButtonClick(result);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.values;
    }
}

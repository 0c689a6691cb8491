/*
 * Flattens an AdSlot into a ValueSet of integer keys, or returns null for a null slot. Most fields
 * are copied once, when the method runs. The reward name, reward amount and icon-style flag are
 * wrapped in getters that read the slot on each call, and the mediation slot object is stored as
 * it is, without conversion.
 */
package com.bytedance.sdk.openadsdk.paramconvert;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.lanmelor.ValueSetBuilder;

public class AdSlotParams {

    public static final ValueSet toValueSet(final AdSlot adSlot) {
        ValueSetBuilder b = ValueSetBuilder.create();
        if (adSlot == null) {
            return null;
        }
        b.putString(260001, adSlot.getAdId());
        b.putString(260002, adSlot.getCreativeId());
        b.putString(260003, adSlot.getExt());
        b.putString(260004, adSlot.getCodeId());
        b.putBoolean(260005, adSlot.isAutoPlay());
        // Image sizes are stored as ints and the express-view sizes below as floats, so a reader
        // must ask for each with the matching type.
        b.putInt(260006, adSlot.getImgAcceptedWidth());
        b.putInt(260007, adSlot.getImgAcceptedHeight());
        b.putFloat(260008, adSlot.getExpressViewAcceptedWidth());
        b.putFloat(260009, adSlot.getExpressViewAcceptedHeight());
        b.putBoolean(260010, adSlot.isSupportDeepLink());
        b.putBoolean(260011, adSlot.isSupportRenderConrol());
        b.putInt(2600012, adSlot.getAdCount());
        b.putString(260013, adSlot.getMediaExtra());
        b.putString(260014, adSlot.getUserID());
        b.putInt(260015, adSlot.getOrientation());
        b.putInt(260016, adSlot.getNativeAdType());
        b.putObject(260017, adSlot.getExternalABVid());
        b.putInt(260018, adSlot.getAdloadSeq());
        b.putString(260019, adSlot.getPrimeRit());
        b.putInt(260020, adSlot.getAdType());
        b.putString(260021, adSlot.getBidAdm());
        b.putString(260022, adSlot.getUserData());
        b.putObject(260023, adSlot.getAdLoadType());

        // Getter-backed entry: a reward name or amount changed on the AdSlot after conversion is
        // still seen when get() is called.
        b.putObject(260024, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return adSlot.getRewardName();
            }
        });
        b.putObject(260025, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adSlot.getRewardAmount();
            }
        });
        b.putObject(260026, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return adSlot.isSupportIconStyle();
            }
        });
        b.putObject(8260028, adSlot.getMediationAdSlot());
        return b.build();
    }
}

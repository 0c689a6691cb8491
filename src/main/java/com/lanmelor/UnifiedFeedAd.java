/*
 * Loads unified feed ads through a POST request started in the constructor and binds each returned
 * ad to an AdViewModel. On success every SAAllianceAdData is stored in adData in turn and then
 * bound, so the last ad in the list is the one left in adData. Binding picks an image, a layout
 * type and an ad type from the material. It then sets click listeners on the container or on the
 * click views, and an attach listener on the container. Load, parse and bind failures all go to
 * reportFailure with code 100005. The static helpers give the click listeners access to the view
 * model and the click checks.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.http.action.BaseNetAction;

import java.lang.ref.WeakReference;
import java.util.List;

public final class UnifiedFeedAd extends UnifiedFeedAdTask {

    /**
     * Set by the load callback before each bindAdData call, which reads it without a null check.
     */
    public SAAllianceAdData adData = null;

    public AdViewModel adViewModel = new AdViewModel();

    /**
     * Kept so that the next bind can remove the listener added by the one before.
     */
    private View.OnAttachStateChangeListener attachListener = null;

    public UnifiedFeedAd(WeakReference<Activity> activityRef, SAAllianceAdParams params,
            SAUnifiedFeedAdLoadListener adLoadListener, AdConfig3 adapterParams) {
        super(activityRef, "", "", params, adLoadListener, adapterParams);
        AsyncResult.execute(
                new com.alliance.ssp.ad.http.action.c(params, requestUrl, adCount, 0, new ResultCallback() {
                    @Override
                    public final void onSuccess(Object o) {
                        SAAllianceEngineData data = (SAAllianceEngineData) o;
                        try {
                            List<SAAllianceAdData> adAllianceDataList = data.getData();
                            // A null or empty list reports "002", the code used for empty data.
                            if (adAllianceDataList != null && !adAllianceDataList.isEmpty()) {
                                   for (SAAllianceAdData adAllianceData : adAllianceDataList) {
                                       adData = adAllianceData;
                                       bindAdData(UnifiedFeedAd.this, params);
                               }
                            }else {
                                reportEmptyData(UnifiedFeedAd.this,"002","无填充");
                            }
                        } catch (Exception e) {
                            // Also catches failures thrown while binding, such as a missing
                            // material, and reports them as "001".
                            reportParseFailure(UnifiedFeedAd.this,"001","无填充");
                        }
                    }

                    @Override
                    public final void onError(int errorCode, String errorMessage) {
                        reportError(UnifiedFeedAd.this, "001", errorMessage);
                    }
                }, BaseNetAction.Method.POST));
    }

    public static void bindAdData(final UnifiedFeedAd nt, SAAllianceAdParams params) {
        AdLog.logDebug(nt, "load nm unified feed ad, params: " + params + "; third pos id: " + nt.placeId);
        // A null params ends the bind before any view model field is touched.
        if (params == null) {
            nt.reportFailure(100005, "001", "无填充");
            return;
        }

        int restype = nt.adData.getRestype();
        Material material = nt.adData.getMaterial();
        String tempid = material.getTempid();
        List<String> imgurls = material.getImgurl();
        String videoUrl = material.getVideourl();
        nt.adViewModel.desc = material.getDesc();
        nt.adViewModel.apkName = material.getApkname();
        try {
            Context context = ActivityContextHolder.get(nt.activityRef);
            // restype 0 to 2 use the text-ad drawable and 3 or 4 use the logo drawable. Other
            // values leave image as it was, and a decoding error is printed without stopping the
            // bind.
            if (restype == 0 || restype == 1 || restype == 2) {
                nt.adViewModel.image =
                        BitmapLoader.decodeResource(context, com.alliance.ssp.ad.R.drawable.nmadssp_text_ad);
            } else if (restype == 3 || restype == 4) {
                nt.adViewModel.image =
                        BitmapLoader.decodeResource(context, com.alliance.ssp.ad.R.drawable.nmadssp_logo_ad);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        nt.adViewModel.imgurl = imgurls;
        // Example: tempid "7" with an empty video URL gives layout 20, and with a video URL gives
        // 40. "8", "9" and any other tempid give 10.
        if ("8".equalsIgnoreCase(tempid)
                || "9".equalsIgnoreCase(tempid)) {
            nt.adViewModel.layoutType = 10;
        } else if ("6".equalsIgnoreCase(tempid)
                || "7".equalsIgnoreCase(tempid)) {
            nt.adViewModel.layoutType = TextUtils.isEmpty(videoUrl) ? 20 : 40;
        } else {
            nt.adViewModel.layoutType = 10;
        }

        int ldpType = material.getLdptype();
        // Any ldpType other than 0 or 1 leaves adType at -1.
        int adType = -1;
        if (ldpType == 0) {
            adType = 3;
        } else if (ldpType == 1) {
            adType = 4;
        }

        nt.adViewModel.adType = adType;
        nt.bindViewParams(nt.adViewModel);
        // 处理广告点击
        ViewGroup container = nt.adViewModel.container;
        List<View> clickViews = nt.adViewModel.clickViews;
        // With no click views the whole container takes taps. Otherwise each non-null view gets
        // its own listener, and null entries are skipped.
        if (clickViews == null || clickViews.isEmpty()) {
            if (container != null) {
                container.setOnClickListener(new GroupClickListener(nt, material));
            }
        } else {
            for (View clickView : clickViews) {
                if (clickView != null) {
                    clickView.setOnClickListener(new ListClickListener(nt, material));
                }
            }
        }
        
        if (container != null) {
            // Replaces the listener from the previous bind. Each attach then reports exposure.
            if (nt.attachListener != null) {
                container.removeOnAttachStateChangeListener(nt.attachListener);
            }
            nt.attachListener = new AttachStateListener(nt);
            container.addOnAttachStateChangeListener(nt.attachListener);
        }
    }

    public static AdViewModel getAdViewModel(UnifiedFeedAd nt) {
        return nt.adViewModel;
    }

    /**
     * reportEmptyData, reportError and reportParseFailure differ only in name; each one forwards
     * to reportFailure with code 100005.
     */
    public static void reportEmptyData(UnifiedFeedAd nt, String s, String s1) {
        nt.reportFailure(100005, s, s1);
    }

    public static void onAdExposed(UnifiedFeedAd nt) {
        nt.markExposed();
    }

    /**
     * Both click checks pass true to checkClickable, so list taps and group taps are judged the
     * same way.
     */
    public static boolean isListClickable(UnifiedFeedAd nt, Material material, SAAllianceAdData adData) {
        return nt.checkClickable(material, adData,true);
    }
    
    public static boolean isGroupClickable(UnifiedFeedAd nt, Material material, SAAllianceAdData adData) {
        return nt.checkClickable(material, adData,true);
    }

    public static void reportExposure(UnifiedFeedAd nt, String s, String s1, SAAllianceAdData adData) {
        nt.reportExposureData(s, s1, adData);
    }

    public static void reportError(UnifiedFeedAd nt, String s, String s1) {
        nt.reportFailure(100005, s, s1);
    }

    public static void reportParseFailure(UnifiedFeedAd nt, String s, String s1) {
        nt.reportFailure(100005, s, s1);
    }
}

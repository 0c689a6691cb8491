/*
 * The single shared manager for the voice red-packet ad. loadVoiceAd builds a VoiceAdController
 * for the configured slot, listens to it, and relays its callbacks to the BaseView2 given at load
 * time. Failures show a toast chosen by platform code before they are passed on. A message from
 * showMessage is held back and delivered only when hideLoading arrives, unless addDisposable
 * clears it first.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;

import java.util.Date;

public class VoiceRedPacketAdManager implements BaseView2 {

    public static VoiceRedPacketAdManager instance = new VoiceRedPacketAdManager();
    public VoiceAdController voiceAd;
    public BaseView2 callback;
    public String slotId;
    public String extra;
    public float ecpm;
    public int loadCount;
    public boolean messagePending = false;
    public String pendingMessage;

    @Override
    public void onDataFailed(AdError2 data) {
        String platformCode = data.getPlatformCode();
        // An empty platform code skips the toast, but the callback is still told of the failure.
        if (!TextUtils.isEmpty(platformCode)) {
            switch (platformCode) {
                case "1003":
                    ToastUtils.toast("设备异常请联系客服～");
                    break;
                case "2001":
                    ToastUtils.toast("网络错误，请稍后再试～");
                    break;
                case "2019":
                case "7003":
                case "10001":
                case "50002":
                    ToastUtils.toast("请求广告失败，请联系客服～");
                    break;
                case "8007":
                case "8008":
                case "2017":
                    ToastUtils.toast("今日语音红包已达上限～");
                    // For these codes a flag is saved under the limit key with today's date
                    // appended as yyyyMMdd, so the flag applies to that day only.
                    SPUtils.putBoolean(ContentConfig.mBaseFinalBean.getSpConstants().getSp_voice_ad_limit() + DateUtils.date2String(new Date(), "yyyyMMdd"), true);
                    break;
                case "50001":
                case "8011":
                    ToastUtils.toast("网络错误请再次点击～");
                    break;
                default:
                    ToastUtils.toast("暂无可使用广告，请稍候再试");
                    break;
            }
        }
        if (callback != null) {
            callback.onDataFailed(data);
        }
    }

    public static VoiceRedPacketAdManager getInstance() {
        return instance;
    }

    public void loadVoiceAd(Activity activity, String expand, BaseView2 callback) {
        loadAdInternal(activity, AdConfig.mAdConfigBean.getVoiceResourceId(), expand, callback);
    }

    public synchronized void loadAdInternal(Activity activity, String slotId, String expand, BaseView2 callback) {
        // slotId must be non-null; an empty id fails at once with code "0000" and no ad is
        // created.
        if (slotId.isEmpty()) {
            if (callback != null) callback.onDataFailed(new AdError2("0000", "语音红包资源ID为空",
                    "", ""));
            return;
        }
        // Only one controller is kept: the old one is destroyed before a new load, and the newest
        // callback replaces the earlier one.
        if (voiceAd != null) {
            voiceAd.destroy();
        }
        this.callback = callback;

        voiceAd = new VoiceAdController(activity, expand, slotId, AdConfig.mAdConfigBean.getVoiceAppId());
        voiceAd.setListener(this);
        voiceAd.load();
    }

    @Override
    public void hideLoading() {
        if (callback != null) {
            if (messagePending) {
                callback.showMessage(pendingMessage, slotId, extra);
            }
            callback.hideLoading();
        }
    }

    @Override
    public void showMessage(String msg, String type, String status) {
        messagePending = true;
        pendingMessage = msg;
        // type and status are kept in slotId and extra and are passed back unchanged in
        // hideLoading.
        slotId = type;
        extra = status;
    }

    @Override
    public void onDataRefreshed(AdError2 data) {
        HzLogger.debug2("语音红包", "语音红包展示失败[onVoiceAdShowFailed] error:" + data.getPlatformMsg());
    }

    @Override
    public void showError(String source) {
        if (callback != null) {
            callback.showError(source);
        }
        // The current ad is shown after the relay, so a load must already have created voiceAd.
        voiceAd.show();
    }

    @Override
    public void addDisposable(AdInfo3 disposable) {
        messagePending = false;
        if (callback != null) {
            callback.addDisposable(disposable);
        }
    }
}

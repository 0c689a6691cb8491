package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The banner queue's listener for BannerAdManager (viewState is the manager, as ClickReportTask
 * reads it). A ready ad (the piratedbaradbanner answer) becomes the banner config its bannerType
 * names, with its fields under their names, and ClickReportTask shows it on the main thread.
 */
public class AdHolder implements AdQueueListener {
    public final BannerAdManager viewState;

    public AdHolder(BannerAdManager viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onAdReady(JSONObject ad) {
        BaseConfig config = toConfig(ad);
        if (config != null) {
            new Handler(Looper.getMainLooper()).post(new ClickReportTask(this, config));
        }
    }

    @Override
    public void onEmpty() {
    }

    /** The banner config of the ad's bannerType (the types BannerAdManager.showBanner shows); null for another type. */
    public static BaseConfig toConfig(JSONObject ad) {
        String type = ad == null ? "" : ad.optString("bannerType");
        Class<? extends BaseConfig> kind = "afd".equals(type) ? NovelAdInfo.class
                : "banner_pic".equals(type) ? BannerPicAdInfo.class
                : "banner_baidu".equals(type) ? BaiduAdInfo.class
                : "banner_pic_text".equals(type) ? StringHolder.class : null;
        return kind == null ? null : new Gson().fromJson(ad.toString(), kind);
    }
}

/*
 * Turns asynchronously delivered banner page data into a banner view for an ad list holder. On
 * success it first skips an ad the holder already shows. Otherwise it passes the banner image and
 * link as JSON to the reader manager's callback to get a view. It then hands that view, with this
 * callback and the data, to ShowBannerRunnable on the UI scheduler.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.ad.model2.ReaderManager;
import app.reader.list.holder.AdViewHolder;

public class AdBannerCallback implements ResultCallback6 {

  public final AdViewHolder adViewHolder;

  public AdBannerCallback(AdViewHolder adViewHolder) {
    this.adViewHolder = adViewHolder;
  }

  @Override
  public void onSuccess(Object obj) {
    View view;
    AdPageInfo ad;
    final BannerPageData bannerPageData = (BannerPageData) obj;
    if (bannerPageData != null && (ad = bannerPageData.adInfo) != null) {
      // The key derived from the ad tells whether this holder already shows the same ad, so no
      // duplicate banner is built.
      if (AdViewHolder.isAdViewAttached(this.adViewHolder, AdViewHolder.getAdKey(this.adViewHolder, ad))) {
        ReaderLog.debugWithTag("AdViewHolder", "match top operate view");
        return;
      }
      Context context = this.adViewHolder.itemView.getContext();
      String str = bannerPageData.adInfo.topBannerPic;
      String str2 = bannerPageData.adInfo.topGoUrl;
      // Any failure while building the JSON or fetching the view is logged and treated the same as
      // getting no view.
      try {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("image", str);
        jSONObject.put("scheme", str2);
        jSONObject.put("hasCloseBtn", false);
        view = ReaderManager.getInstance(context).readerCallback.getAdView("get_lite_reader_ad_banner_view", jSONObject.toString());
        // A reused banner view must be detached before it is added again
        if (view != null && view.getParent() != null) {
          ((ViewGroup) view.getParent()).removeView(view);
        }
      } catch (Exception e) {
        ReaderLog.debugWithTag("OperateBannerViewProxy", StringUtils3.newBuilder("getBannerView").append(e.getMessage()).toString());
        view = null;
      }
      if (view == null) {
        ReaderLog.warn("AdViewHolder", "getAdBannerView is null");
      } else {
        // The view is not attached here but later by the runnable posted to the UI scheduler.
        UiScheduler.post(new ShowBannerRunnable(this, view, bannerPageData));
      }
    }
  }

  @Override
  public void onError(int i, String str) {
  }
}

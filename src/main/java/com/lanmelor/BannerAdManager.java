/*
 * Builds the reader's bottom banner view from the current ad record and keeps it on a lazily
 * created singleton. showBanner picks a view class by the banner type and, for third-party ads, by
 * the ad type. It fills the view through chained setters, using the popup parameters and click
 * items that the create helpers make. For picture banners it may show an install reminder built
 * from a stored popup config instead, and then it saves that config's show count plus one. A
 * non-null result gets an attach-state listener, and startCountDown hands the manager to a URL
 * task queue, guarded by a static flag.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;
import novel.core.reader.business.ad.stat.ScreenKind;
import app.novel.ad.bottombanner.AdBannerView;
import app.novel.ad.bottombanner.BottomBannerAdView;
import app.novel.ad.bottombanner.BottomBannerPic11View;
import app.novel.ad.bottombanner.BottomBannerPic169DownloadView;
import app.novel.ad.bottombanner.BottomBannerPic169TextBtnView;
import app.novel.ad.bottombanner.BottomBannerVideo169DownloadView;
import app.novel.ad.bottombanner.BottomBannerVideo169TextBtnView;
import app.novel.ad.bottombanner.ReaderBottomBannerBtn;
import app.novel.ad.bottombanner.ReaderBottomBannerDownloadBtn;
import app.novel.ad.bottombanner.ReaderBottomBannerPicText;

public class BannerAdManager {

  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built object to other
   * threads.
   */
  public static volatile BannerAdManager instance;

  /**
   * Ad record that showBanner switches on; its concrete subclass decides which branch can build a
   * view, so it must be set before showBanner is called.
   */
  public BaseConfig adInfo;
  /**
   * Static, so it is shared across all instances; once true, startCountDown skips further
   * dispatches unless forced.
   */
  public static boolean countDownStarted;

  public String slotType;

  /**
   * Returns null when there is no app-launch data, which leaves the banner's download button bound
   * to null. Both url and defaultUrl get the same download address, and no tag or screen kind is
   * set, unlike createConfigPopup.
   */
  public final Popup createAdPopup(NovelAdInfo ad) {
    if (ad == null || ad.appLaunch == null) {
      return null;
    }
    PopupParams param = new PopupParams();
    param.name = ad.name;
    param.popupImageUrl = ad.popupImageUrl;
    param.packageName = ad.appLaunch.packageName;
    param.url = ad.appLaunch.downloadUrl;
    param.defaultUrl = ad.appLaunch.downloadUrl;
    param.slotId=ad.slotId;
    return new Popup(param);
  }

  /**
   * textOf turns each config value into a string and keeps null as null; the popup is marked with
   * the retargeting screen kind.
   */
  public final Popup createConfigPopup(PopupConfig config) {
    if (config == null) {
      return null;
    }
    PopupParams param = new PopupParams();
    param.name = config.name;
    param.popupImageUrl = config.popupImageUrl;
    param.packageName = textOf(config.packageName);
    // An empty or null override falls back to the default: overrideUrl "" with defaultUrl "d"
    // gives url "d", while any non-empty override wins.
    param.url = TextUtils.isEmpty(config.overrideUrl) ? textOf(config.defaultUrl) : textOf(config.overrideUrl);
    param.defaultUrl = textOf(config.defaultUrl);
    param.slotId = textOf(config.slotId);
    param.tag = textOf(config.tag);
    param.screenKind= ScreenKind.RETARGET.value;
    return new Popup(param);
  }

  /**
   * Click item for the video layouts: the first argument is true here and false in
   * createVideoSlot, and when a video exists its link is copied into clickTags.
   */
  public final DetailAdItem createSlot(NovelAdInfo ad, String slotType) {
    if (ad == null) {
      return null;
    }
    DetailAdItem slot = new DetailAdItem(true, slotType, ad.title, ad.secondValue, ad.slotId,
      ad.name, ad.popupImageUrl, ad.trackingId, ad.link, ad.tags, ad.extra
    );
    if (ad.video != null) {
      slot.clickTags = ad.video.link;
    }
    return slot;
  }

  /**
   * Same fields as createSlot, but with false as the first argument and no clickTags; showBanner
   * uses it for the image layouts.
   */
  public final DetailAdItem createVideoSlot(NovelAdInfo ad, String slotType) {
    if (ad == null) {
      return null;
    }
    return new DetailAdItem(false, slotType, ad.title, ad.secondValue,
      ad.slotId, ad.name, ad.popupImageUrl, ad.trackingId, ad.link, ad.tags, ad.extra
    );

  }

  /**
   * True when the ad has no app-launch block, so plain ads pass; otherwise the app id must pass
   * AdValidator. The argument itself must not be null.
   */
  public final boolean canShowAppLaunch(NovelAdInfo adini) {
    if (adini.appLaunch == null) {
      return true;
    } else {
      return AdValidator.isValid(adini.appLaunch.appId);
    }
  }

  /**
   * Last view built by showBanner; a branch whose ad record is not of its expected class leaves it
   * unchanged.
   */
  public View bannerView;

  public boolean handled;

  /**
   * Requires a non-null config with a non-empty bannerType, but chooses its branch from the
   * bannerType of adInfo. An unknown banner type sets bannerView to null.
   */
  public final void showBanner(BaseConfig config) {
    if (config != null && !TextUtils.isEmpty(config.bannerType)) {
      switch (adInfo.bannerType) {
        case "afd":
          NovelAdInfo ad;
          if (adInfo != null  && adInfo instanceof NovelAdInfo) {
            ad = (NovelAdInfo) adInfo;
            BottomBannerAdView bottomBannerAdView = null;
            // An empty adType leaves bottomBannerAdView null, so bannerView is cleared below.
            if (!TextUtils.isEmpty(ad.adType)) {
              // Stays null when the ad has no app-launch block; the download layouts then receive
              // a null manager.
              AdValidator adownloadViewManager = null;
              if(ad.appLaunch!=null){
                adownloadViewManager = new AdValidator(ad.appLaunch.appId,ad.slotId);
              }
              switch (ad.adType) {
                case "ad_big_image":
                  bottomBannerAdView = new BottomBannerPic169TextBtnView(false)
                    .setImageData(ad.imageUrl, false)
                    .setNameText(ad.name)
                    .setDescText(ad.description)
                    .bindDownloadButton(null)
                    .setListener(createVideoSlot(ad, "large"));
                  break;
                case "ad_small_image":
                  bottomBannerAdView = new ReaderBottomBannerBtn(false)
                    .setImageData(ad.imageUrl, false)
                    .setNameText(ad.name)
                    .setDescText(ad.description)
                    .bindDownloadButton(null)
                    .setListener(createVideoSlot(ad, "small"));
                  break;
                // Download layouts are built only when canShowAppLaunch passes; otherwise the slot
                // id and ad type are reported and the banner stays null.
                case "ad_small_image_download":
                  if (canShowAppLaunch(ad)) {
                    bottomBannerAdView = new ReaderBottomBannerDownloadBtn(false)
                      .setImageData(ad.imageUrl, false)
                      .setNameText(ad.name)
                      .setDescText(ad.description)
                      .bindDownloadButton(createAdPopup(ad))
                      .setListener(createVideoSlot(ad, "smallDownload"));
                    bottomBannerAdView.setNovelAdDownloadViewManager(adownloadViewManager);
                  } else {
                    AdReporter.report(ad.slotId, ad.adType);
                  }
                  break;
                case "ad_big_image_download":
                  if (canShowAppLaunch(ad)) {
                    bottomBannerAdView = new BottomBannerPic169DownloadView(false)
                      .setImageData(ad.imageUrl, false)
                      .setNameText(ad.name)
                      .setDescText(ad.description)
                      .bindDownloadButton(createAdPopup(ad))
                      .setListener(createVideoSlot(ad, "largeDownload"));
                    bottomBannerAdView.setNovelAdDownloadViewManager(adownloadViewManager);
                  } else {
                    AdReporter.report(ad.slotId, ad.adType);
                  }
                  break;
                // Needs a video; without one the banner is null and, unlike the download cases,
                // nothing is reported.
                case "ad_video_check":
                  if (ad.video != null) {
                    bottomBannerAdView = new BottomBannerVideo169TextBtnView(false)
                      .setImageData(ad.video.imageUrl, false)
                      .setNameText(ad.name)
                      .setDescText(ad.description)
                      .bindDownloadButton(null)
                      .setListener(createSlot(ad, "largeVideo"));
                  }
                  break;
                case "ad_video_download":
                  // Reports when either the app check fails or the video is missing.
                  if (canShowAppLaunch(ad) && ad.video != null) {
                    bottomBannerAdView = new BottomBannerVideo169DownloadView(false)
                      .setImageData(ad.video.imageUrl, false)
                      .setNameText(ad.name)
                      .setDescText(ad.description)
                      .bindDownloadButton(createAdPopup(ad))
                      .setListener(createSlot(ad, "largeVideoDownload"));
                    bottomBannerAdView.setNovelAdDownloadViewManager(adownloadViewManager);
                  } else {
                    AdReporter.report(ad.slotId, ad.adType);
                  }
                  break;
              }
            }
            // Also runs for an unmatched adType, which clears the view.
            this.bannerView = bottomBannerAdView;
          }
          break;
        case "banner_pic":
          if (adInfo != null && adInfo instanceof BannerPicAdInfo) {
            BannerPicAdInfo picAdInfo = (BannerPicAdInfo) adInfo;
            // The real ad is shown when it is marked selected or no banner config is stored;
            // otherwise the install reminder takes its slot.
            if(adInfo.selected || AdUtils.getBannerConfig(false)==null) {
              this.bannerView = new AdBannerView(false, picAdInfo.imageUrl,
                new NovelBannerAd(false,picAdInfo.adSource));
            }else{
              // Show the install reminder for a downloaded app in place of the ad
              PopupConfig popupConfig = AdUtils.getBannerConfig(false);
              this.bannerView = new BottomBannerPic11View(false)
                .setImageData(popupConfig.popupImageUrl, false)
                .setNameText(popupConfig.name)
                .setDescText("\u5e94\u7528\u4e0b\u8f7d\u5df2\u5b8c\u6210\uff0c\u8bb0\u5f97\u70b9\u51fb\u5b89\u88c5\u54df")
                .bindDownloadButton(createConfigPopup(popupConfig))
                .setListener(new NovelDetailInstallAction(false, textOf(popupConfig.slotId)));
              // Each time the reminder is built its stored count rises by one: showCount 2 is
              // saved as 3 under popupKey.
              AdUtils.saveShowCount(popupConfig.popupKey,popupConfig.showCount + 1);
              handled = true;
            }

          }
          break;
        case "banner_baidu":
          if (adInfo != null && adInfo instanceof BaiduAdInfo) {
            BaiduAdInfo baiduAdInfo = (BaiduAdInfo) adInfo;
            this.bannerView = new AdBannerView(false, baiduAdInfo.imageUrl,
              new NovelBannerAd2(false,baiduAdInfo.adSource)
            );
          }
          break;
        case "banner_pic_text":
          StringHolder holder;
          if (adInfo != null && adInfo instanceof StringHolder) {
            // Same choice as for the picture banner: a selected ad or no stored config shows the
            // ad, else the reminder.
            if(adInfo.selected || AdUtils.getBannerConfig(false) == null) {
              // firstValue supplies the image, secondValue the description, and thirdValue goes to
              // the click item.
              holder = (StringHolder) adInfo;
              this.bannerView = new ReaderBottomBannerPicText(false)
                .setImageData(holder.firstValue, false)
                .setDescText(holder.secondValue)
                .setListener(new BannerAdItem(false, holder.thirdValue));
            }else{
              // Show the install reminder for a downloaded app in place of the ad
              PopupConfig popupConfig = AdUtils.getBannerConfig(false);
              this.bannerView = new BottomBannerPic11View(false)
                .setImageData(popupConfig.popupImageUrl, false)
                .setNameText(popupConfig.name)
                .setDescText("\u5e94\u7528\u4e0b\u8f7d\u5df2\u5b8c\u6210\uff0c\u8bb0\u5f97\u70b9\u51fb\u5b89\u88c5\u54df")
                .bindDownloadButton(createConfigPopup(popupConfig))
                .setListener(new NovelDetailInstallAction(false, textOf(popupConfig.slotId)));
              AdUtils.saveShowCount(popupConfig.popupKey,popupConfig.showCount + 1);
              handled = true;
            }
          }
          break;
        default:
          this.bannerView = null;
          break;
      }
      // Only a built view gets the listener, so a null banner is left without one.
      if(bannerView !=null) {
        ViewStateListener viewStateListener = new ViewStateListener(this);
        bannerView.addOnAttachStateChangeListener(new BannerAttachListener(this,viewStateListener));
      }
    }
  }

  /**
   * Null stays null instead of becoming the text "null", so callers using TextUtils.isEmpty still
   * see it as empty.
   */
  public static String textOf(Object value) {
    return value != null ? value.toString() : null;
  }

  /**
   * The second check inside the lock stops two threads that both saw null from each creating an
   * instance.
   */
  public static BannerAdManager getInstance() {
    if(instance ==null){
      synchronized (BannerAdManager.class){
        if(instance==null){
          instance = new BannerAdManager();
        }
      }
    }
    return instance;
  }

  public UrlTaskQueue taskQueue = new UrlTaskQueue();

  /**
   * forceRefresh bypasses the started flag: a second call with false returns early, while a call
   * with true dispatches a new AdHolder again.
   */
  public void startCountDown(final boolean forceRefresh) {
    LogUtil.debug("bannerCountDown", "update bannerview :" +this.bannerView);
    if (!forceRefresh && countDownStarted) {
      return;
    }
    countDownStarted = true;
    AdHolder adHolder = new AdHolder(this);
    taskQueue.dispatchNext(adHolder);
  }

}

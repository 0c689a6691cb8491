/*
 * Runs one ad slot inside the reader. makeAdView inflates a root view, finds its containers, asks
 * for an ad and moves the volatile adState through 0 (empty), 1 (preparing) and 2 (ready). When an
 * ad item is set, refreshAdView tries displays in a fixed order: vertical video, large video,
 * banner, then a generic view built from adInfo. If all of them fail, it reports or marks a
 * discard and posts a hide task to the main thread. Static fields hold the last show time and page
 * key for page-view reports, and the static release() clears player state held statically in
 * ListAdapter2 and Host.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView;
import com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.novel.ad.video.vv.NovelAdVvPlayer;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ad.NovelAdRootView;
import com.example.novelaarmerge.R;

import java.util.List;

import app.ad.model2.ReaderManager;
import ad.ad.download.core.model.ad.state.DownloadState;
import com.lanmelor.MessageEvent;

public class OverlayHost implements View.OnClickListener, Toggleable {
    /**
     * Cleared by the instance initializer. When true, it selects the "_illegal" layouts and is
     * passed negated to both video helpers. It also stops page-view reporting, the text hint and
     * view invalidation.
     */
    public boolean isSimpleMode;
    /**
     * Static key shared by subscribeRewardEvent, its callback and release(), so every instance
     * registers and removes the reward listener under the same object.
     */
    public static final Object rewardEventKey;
    /**
     * Holds the time of the last reportPageView call in epoch milliseconds across all instances.
     * It starts at 0, so the first call always sees a gap of at least one second.
     */
    public static long lastShowTime;
    /**
     * Holds the page key seen by the last reportPageView call. It starts as null, so the first
     * call counts as a page change unless the current key is also null.
     */
    public static String lastPageKey;
    public Host vvAdHelper;
    public AdData2 adInfo;
    public AdItem2 adItem;
    public View adRootLayout;
    public NovelAdRootView rootView;
    public NovelContainerImageView bannerImageView;
    public String bannerUrl;
    public ListAdapter2 videoAdHelper;
    public RelativeLayout adViewContainer;
    public RelativeLayout bitmapContainer;
    public RelativeLayout jiliTextLayout;
    public NovelAdInnerJiliTextView jiliTextView;
    public String adPageKey;
    public StageListener stateListener;
    public ReaderInfo readerInfo;
    /**
     * Holds 0 (empty), 1 (preparing) or 2 (ready), as logged in setAdState. makeAdView returns at
     * once on 2 and stops after wiring views on 1.
     */
    public volatile int adState;
    /**
     * Built per instance with this, so a loaded ad model comes back to this host.
     */
    public Callback6<AdItem2> adModelCallback = new AdLoadCallback(this);

    static {
        OverlayHost.lastShowTime = 0L;
        rewardEventKey = new Object();
    }

    {
        this.isSimpleMode = false;
    }

    public boolean isCoverAd() {
        return false;
    }

    /**
     * Subscribes a ThemeChangeListener for this host under the "EVENT_TAG_THEME_CHANGE" tag.
     */
    public final void registerThemeListener() {
        NovelShelfUtils.registerEvent("EVENT_TAG_THEME_CHANGE", ThemeChangeEvent.class, new ThemeChangeListener(this));
    }

    @SuppressLint({"PrivateResource"})
    public final boolean showBannerAd(final AppUpdateInfo bannerInfo) {
        if (bannerInfo == null) {
            return false;
        }
        if (!"banner".equals(bannerInfo.style)) {
            return false;
        }
        final List<String> bannerUrls = bannerInfo.images;
        if (bannerUrls == null || bannerUrls.size() == 0) {
            return false;
        }
        if (this.rootView == null) {
            return false;
        }
        LogUtil.info("ReaderAdViewProcessor", "showBanner ad");
        // The banner is inflated once per root view. Later calls reuse the first URL and click listener and
        // only re-report the show.
        if (this.bannerImageView == null) {
            // Clears the root so the banner is its only child, and sets top and bottom padding
            // from dimension resources.
            this.rootView.removeAllViews();
            this.rootView.setPadding(0, this.rootView.getResources().getDimensionPixelSize(R.dimen.novel_dimens_20dp), 0, this.rootView.getResources().getDimensionPixelSize(R.dimen.novel_dimens_4dp));
            // Inflates with the root as parent but not attached, so the layout params come from
            // the root type. Attaching happens in addView below.
            final View view = LayoutInflater.from(this.rootView.getContext()).inflate(R.layout.reader_ad_banner, this.rootView, false);

            bannerImageView = (NovelContainerImageView) view.findViewById(R.id.ad_banner_inside);
            bannerUrl = bannerInfo.images.get(0);

            bannerImageView.setOnClickListener(new ChapterClickListener(this, bannerInfo));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            rootView.addView(view, -1, -2);
        }
        // Reported on every successful call, including reuse of an existing banner.
        NovelAdHelper.reportAdShowOrClick("show", "yunyingencodechapter");
        bannerImageView.setImageURI(bannerUrl);
        return true;
    }

    public final void subscribeRewardEvent() {
        // One-shot listener. On the first RewardEvent it asks ServiceLocator2 to drop the listener
        // under rewardEventKey and stores "reward_not_complete" as the video state.
        NovelShelfUtils.registerEvent(OverlayHost.rewardEventKey, NovelAdJiliVideoView.RewardEvent.class, new Callback3() {
            @Override
            public void onEvent(final Object event) {
                final NovelAdJiliVideoView.RewardEvent eva = (NovelAdJiliVideoView.RewardEvent) event;
                ServiceLocator2.getInstance().removeListener(OverlayHost.rewardEventKey);
                NovelSharedPrefHelper.setEvaVideoState("reward_not_complete");
            }
        });
    }

    /**
     * The AdData parameter named adState hides the int field of the same name inside this method.
     * Without a root view or video data it returns false. It also returns false, after
     * AdPolicy.setAdShowState(3), whenever ThemeUtils2.isNightMode() is false.
     */
    public final boolean addVerticalVideoView(final FeedCard videoData, final AdData adState) {
        if (this.rootView == null || videoData == null) {
            return false;
        }
        if (!ThemeUtils2.isNightMode()) {
            AdPolicy.setAdShowState(3);
            return false;
        }
        final int layoutId;
        if (this.isSimpleMode) {
            layoutId = R.layout.novel_view_ad_inner_vertical_video_illegal;
        } else {
            // Example: not simple mode, signed out, flagA false gives vv_large. The same case with
            // flagA true gives vv_small.
            layoutId = ((NovelUtility.isSignedIn() || (adState != null && adState.flagA)) ? R.layout.novel_view_ad_inner_vv_small : R.layout.novel_view_ad_inner_vv_large);
        }
        // The bitmap layout depends only on flagA, not on sign-in, so a signed-in user with flagA
        // false gets the small main layout but the large bitmap layout.
        int res = ((adState != null && adState.flagA) ? R.layout.novel_view_ad_inner_vv_small_bitmap : R.layout.novel_view_ad_inner_vv_large_bitmap);
        // Inflated with a null parent, so the child takes default layout params from the container
        // on addView.
        this.adViewContainer.addView(LayoutInflater.from(AppEnvironment.getContext()).inflate(layoutId, null));
        if (this.bitmapContainer != null) {
            this.bitmapContainer.addView(LayoutInflater.from(AppEnvironment.getContext()).inflate(res, null));
        }
        if (this.vvAdHelper != null) {
            // Slot id and tracking info go in as null when adInfo or its config is missing.
            this.vvAdHelper.bindAd(videoData, this.rootView, (this.adInfo == null || this.adInfo.config == null) ? null : this.adInfo.config.slotId, (this.adInfo == null || this.adInfo.config == null) ? null : this.adInfo.config.trackingInfo);
        }
        // A color resource id serves as the tag key. The value is true only when the ad data has
        // flagA or flagB set.
        this.rootView.setTag(com.example.novelaarmerge.R.color.BC132_n, (adState != null && (adState.flagA || adState.flagB)));
        PendingAdActions.markReset();
        return true;
    }

    /**
     * Signed-in users and simple mode get the list container layout. All other cases get the empty
     * container.
     */
    public final int getAdLayoutRes() {
        if (NovelUtility.isSignedIn() || this.isSimpleMode) {
            return R.layout.novel_inner_ad_container_portrait_listview_layout;
        }
        return R.layout.novel_ad_empty_container;
    }

    /**
     * Order matters here. Views are inflated and wired first, then loading starts, then the state
     * moves to 1 and then to 2 before this method returns.
     */
    public void makeAdView(final Context context) {
        LogUtil.info("adinside", "step1.1 in host: makeAdView");
        if (this.adState == 2) {
            return;
        }
        final int layoutId = this.getAdLayoutRes();
        // Replaces any earlier root view. Clearing bannerImageView makes showBannerAd inflate a
        // banner into this new root.
        this.rootView = (NovelAdRootView) LayoutInflater.from(AppEnvironment.getContext()).inflate(layoutId, null);
        this.bannerImageView = null;
        if (this.rootView != null) {
            // Lets the root view call back into this host.
            this.rootView.setAdViewProcessor(this);
            this.adRootLayout = this.rootView.findViewById(R.id.ad_root_layout);
            this.adViewContainer = (RelativeLayout) this.rootView.findViewById(R.id.ad_view_container);
            if (this.adViewContainer != null) {
                // Tags the container with a string, so it can be found by tag as well as by id.
                this.adViewContainer.setTag("ad_view_container");
            }
            this.bitmapContainer = (RelativeLayout) this.rootView.findViewById(R.id.ad_view_container_bitmap);
            this.jiliTextView = (NovelAdInnerJiliTextView) this.rootView.findViewById(R.id.ad_jili_text_view);
            this.jiliTextLayout = (RelativeLayout) this.rootView.findViewById(R.id.ad_jili_text_view_layout);
        }
        if (this.adRootLayout != null) {
            this.adRootLayout.setOnClickListener(this);
        }
        // The refresh task is handed to an attach-state listener on the root view.
        final AdRefreshTask refreshRunnable = new AdRefreshTask(this);
        this.rootView.addOnAttachStateChangeListener(new ViewAttachListener2(this, refreshRunnable));
        // A host already preparing gets new views, but no second load and no new helpers.
        if (this.adState == 1) {
            return;
        }
        // Both helpers are rebuilt on each full pass, with the inverted simple-mode flag.
        this.videoAdHelper = new ListAdapter2(!this.isSimpleMode);
        this.vvAdHelper = new Host(!this.isSimpleMode);
        // The ad is asked for as the host starts preparing; AdLoadCallback fills the view when it comes.
        ReaderAdViewProcessor.loadAd(this);
        // Marks the host as preparing just after the load request.
        this.setAdState(1);
        if (this.rootView != null) {
            this.rootView.setTag(com.example.novelaarmerge.R.color.BC132_n, true);
        }
        if (!NovelUtility.isSignedIn()) {
            SqlBuilder.recordUpdate("updateAdBitmap", "");
        }
        // Repaints backgrounds for the current theme before the state is marked ready.
        this.setChecked(ThemeUtils2.isNightMode());
        this.setAdState(2);
        if (!NovelUtility.isSignedIn() && !this.isSimpleMode) {
            SqlBuilder.recordUpdate("updateAdBitmap", "");
        }
        // A second attach listener is added on the full path. The refresh listener above is added
        // on every path except adState 2.
        this.rootView.addOnAttachStateChangeListener(new ShelfViewAttachListener(this));
        if (!this.isSimpleMode) {
            this.rootView.invalidate();
        }
    }

    /**
     * The same guards as addVerticalVideoView apply. The layout pair depends on the style.
     * "largeVideoDownload" gives the download layout and its bitmap, and any other style gives the
     * plain large-video layouts, the main one swapped for "_illegal" in simple mode.
     */
    public final boolean addLargeVideoView(final FeedCard videoData, final AdData adState) {
        if (this.rootView == null || videoData == null) {
            return false;
        }
        if (!ThemeUtils2.isNightMode()) {
            AdPolicy.setAdShowState(3);
            return false;
        }
        final int layoutId;
        final int res;
        if ("largeVideoDownload".equals(videoData.style)) {
            if (this.isSimpleMode) {
                layoutId = R.layout.novel_view_ad_inner_large_video_download_illegal;
            } else {
                layoutId = R.layout.novel_view_ad_inner_large_video_download;
            }
            res = R.layout.novel_view_ad_inner_large_video_download_bitmap;
        } else {
            if (this.isSimpleMode) {
                layoutId = R.layout.novel_view_ad_inner_large_video_illegal;
            } else {
                layoutId = R.layout.novel_view_ad_inner_large_video;
            }
            res = R.layout.novel_view_ad_inner_large_video_bitmap;
        }
        this.adViewContainer.addView(LayoutInflater.from(AppEnvironment.getContext()).inflate(layoutId, null));
        if (this.bitmapContainer != null) {
            this.bitmapContainer.addView(LayoutInflater.from(AppEnvironment.getContext()).inflate(res, null));
        }
        if (this.videoAdHelper != null) {
            this.videoAdHelper.setupAdViews(videoData, this.rootView, (this.adInfo == null || this.adInfo.config == null) ? null : this.adInfo.config.slotId, (this.adInfo == null || this.adInfo.config == null) ? null : this.adInfo.config.trackingInfo);
        }
        // Simple mode reports through the tracker. Otherwise pending actions are reset, as in the
        // vertical path.
        if (this.isSimpleMode) {
            NovelAdHelper.reportTracker();
        } else {
            PendingAdActions.markReset();
        }
        return true;
    }

    /**
     * Returns null if adInfo, its config or its slot is missing. Otherwise it returns the slot's
     * getValidEncourage result, which may itself be null.
     */
    public FeedCard getCurrentFeedCard() {
        FeedCard feedCard = null;
        if (this.adInfo != null) {
            if (this.adInfo.config != null) {
                if (this.adInfo.config.adSlot != null) {
                    feedCard = this.adInfo.config.adSlot.getValidEncourage();
                }
            }
        }
        return feedCard;
    }

    /**
     * Back to 0, so the next makeAdView runs the whole sequence again.
     */
    public void resetAdState() {
        this.setAdState(0);
    }

    /**
     * Needs adItem; without it nothing changes. Sets the ready tag, clears pending actions,
     * optionally shows a text hint, then builds the display for type 1 or only reports SHOW for
     * type 2.
     */
    public static void refreshAdView(final OverlayHost host) {
        if (host.adItem == null) {
            return;
        }
        if (host.rootView != null) {
            host.rootView.setTag(com.example.novelaarmerge.R.color.BC132_n, true);
        }
        PendingAdActions.clearPending();
        int i = 0;
        final boolean isNightMode = ThemeUtils2.isNightMode();
        MessageEvent texthot = null;
        // The hint is set up only in night mode and outside simple mode, and only when the first
        // group item carries a message. That message also feeds the close-event attach listener
        // below.
        if (isNightMode && !host.isSimpleMode && host.adItem != null && host.adItem.group != null && host.adItem.group.items != null && host.adItem.group.items.get(0) != null && host.adItem.group.items.get(0).message != null) {
            texthot = host.adItem.group.items.get(0).message;
            final String showOnEnd = texthot.displayText;
            // An empty string replaces the reader ad info when readerInfo is null.
            final AdClickHandler system = new AdClickHandler(texthot, (host.readerInfo == null) ? "" : host.readerInfo.adInfo);
            host.jiliTextView.setClickListener(showOnEnd).setClickHandler(system);
            host.jiliTextLayout.setVisibility(View.VISIBLE);
            if (!NovelUtility.isSignedIn()) {
                SqlBuilder.recordUpdate("updateAdBitmap", "");
            }
        }
        // Only type 1 builds a view. Type 2 just reports the show, and other types skip to the
        // listener setup below.
        if (host.adItem.type == 1) {
            final MaterialBundle adMapper = NovelAdHelper.buildAdMapper(host.adItem);
            if (adMapper != null) {
                final List<AppUpdateInfo> materials = adMapper.items;
                if (materials != null && materials.size() != 0) {
                    final AppUpdateInfo mappedAd = materials.get(0);
                    if (mappedAd != null) {
                        final AdData data = host.adItem.adData;
                        boolean successSearch = false;
                        // The fallback chain tries vertical video, large video, banner, then a
                        // generic view. Example: style "largeVideo" skips the vertical branch and
                        // tries addLargeVideoView. If that fails (for example outside night mode),
                        // showBannerAd returns false because the style is not "banner". The
                        // generic view is then added only if the slot has no valid encouragement
                        // card.
                        if (("largeVideoVertical".equals(mappedAd.style) || "largeVideoDownloadVertical".equals(mappedAd.style))) {
                            final FeedCard videoInfo = mappedAd.getValidEncourage();
                            if (videoInfo != null) {
                                // The mapped style and app info are copied onto the card before it
                                // is passed on.
                                videoInfo.style = mappedAd.style;
                                videoInfo.appInfo = mappedAd.appInfo;
                                successSearch = host.addVerticalVideoView(videoInfo, data);
                            }
                        }
                        if (!successSearch) {
                            final AdData adData = host.adItem.adData;
                            if ("largeVideo".equals(mappedAd.style) || "largeVideoDownload".equals(mappedAd.style)) {
                                final FeedCard videoInfo = mappedAd.getValidEncourage();
                                if (videoInfo != null) {
                                    videoInfo.style = mappedAd.style;
                                    successSearch = host.addLargeVideoView(videoInfo, adData);
                                }
                            }
                            if (!successSearch) {
                                successSearch = host.showBannerAd(mappedAd);
                                if (!successSearch && host.adInfo != null && host.adInfo.config != null && host.adInfo.config.adSlot != null && host.adInfo.config.adSlot.getValidEncourage() == null && host.rootView != null && host.adViewContainer != null) {
                                    host.adViewContainer.addView(StatsReporter2.buildAdView(!host.isSimpleMode, false, host.adInfo));
                                    successSearch = true;
                                }
                            }
                        }
                        // i serves as a success flag, 1 when any branch produced a view.
                        if (successSearch) {
                            i = 1;
                        }
                    }
                }
            }
            if (i != 0) {
                host.setChecked(ThemeUtils2.isNightMode());
                host.setAdState(2);
                if (!NovelUtility.isSignedIn() && !host.isSimpleMode) {
                    SqlBuilder.recordUpdate("updateAdBitmap", "");
                }
                LogUtil.info("adinside", "step1 in host: make AFD ad suc");
            } else {
                // Signed-in users get a discard report and an "adcontenterror" event. Others only
                // set pendingDiscard for later handling.
                if (NovelUtility.isSignedIn()) {
                    NovelAdHelper.reportDownloadState(DownloadState.DISCARD);
                    NovelAdHelper.reportErrorEvent("adcontenterror");
                } else {
                    PendingAdActions.pendingDiscard = true;
                }
                LogUtil.info("adinside", "show afd ad fail\uff0c hide ad");
                AdPolicy.setAdShowState(3);
                // The hide task takes a ReaderAdViewProcessor, so this cast needs the host to be
                // that subclass at run time.
                NovelShelfUtils.postToMain(new HideViewTask3((ReaderAdViewProcessor) host));
            }
        } else if (host.adItem.type == 2) {
            NovelAdHelper.reportDownloadState(DownloadState.SHOW);
        }
        host.stateListener = new AdStateListenerImpl(host);
        // texthot is null unless the hint was set up, so the listener gets the hint's message or
        // nothing.
        host.rootView.addOnAttachStateChangeListener(new WindowAttachListener(host, texthot));
        if (!host.isSimpleMode) {
            host.rootView.invalidate();
        }
    }

    /**
     * Counts a page view only when at least one second has passed since the previous call, the
     * page key has changed, the user is signed out and not in simple mode. Both statics are
     * updated before these checks. Example: calls at 10000 and 10500 ms leave the second one
     * ignored, and the next call measures from 10500.
     */
    public final void reportPageView() {
        final long curTime = System.currentTimeMillis();
        final long dur = curTime - OverlayHost.lastShowTime;
        OverlayHost.lastShowTime = curTime;
        final String pageKey = ReaderPageState.getInstance().pageKey;
        final boolean pageChanged = !TextUtils.equals(pageKey, OverlayHost.lastPageKey);
        OverlayHost.lastPageKey = pageKey;
        if (dur < 1000L) {
            return;
        }
        if (!pageChanged) {
            return;
        }
        if (NovelUtility.isSignedIn() || this.isSimpleMode) {
            return;
        }
        PendingAdActions.flushPending();
        PendingAdActions.pendingLoadAds();
        LogUtil.info("bannerAls", "adinside show pv");
    }

    @Override
    public void onClick(final View v) {
    }

    /**
     * Keyed by this host. The first CloseEvent removes it. When free reading is not available, it
     * hides the chapter-tail ad and, if a reward message was given, grants that reward.
     */
    public final void subscribeCloseEvent(final MessageEvent texthot) {
        NovelShelfUtils.registerEvent(this, NovelAdJiliVideoView.CloseEvent.class, new Callback3() {
            @Override
            public void onEvent(Object event) {
                final NovelAdJiliVideoView.CloseEvent eva = (NovelAdJiliVideoView.CloseEvent) event;
                ServiceLocator2.getInstance().removeListener(OverlayHost.this);
                if (!RewardManager.getInstance().canReadFree(null)) {
                    if (texthot == null) {
                        AdPolicy.hideChapterTailAd();
                    } else {
                        long timestamp = 0L;
                        try {
                            // For "time", the value is read as seconds and scaled to milliseconds,
                            // so "30" becomes 30000. For "chapter" it is passed through as is. Any
                            // other type, or a value that fails to parse, leaves 0, and 0 is still
                            // passed to grantReward.
                            if (texthot.type.equals("time")) {
                                timestamp = Long.valueOf(texthot.value) * 1000L;
                            } else if (texthot.type.equals("chapter")) {
                                timestamp = Long.valueOf(texthot.value);
                            }
                        } catch (NumberFormatException e) {
                            LogUtil.logException(e);
                        }
                        // Runs for any type, including ones that leave the timestamp at 0.
                        RewardManager.getInstance().grantReward(texthot.type, timestamp);
                        AdPolicy.hideChapterTailAd();
                        NovelSharedPrefHelper.setEvaVideoState("unclick");
                    }
                }
            }
        });
    }

    @Override
    public void setChecked(final boolean isNightMode) {
        if (rootView == null) {
            return;
        }
        final Context context = this.rootView.getContext();
        context.getResources();
        final int adBgColor = NovelAdHelper.getReaderThemeColor(context);
        try {
            if (this.adRootLayout != null) {
                this.adRootLayout.setBackgroundColor(adBgColor);
            }
            // Sets the banner URI again and paints its parent view with the same colour, so the
            // banner matches the root layout.
            if (this.bannerImageView != null && !TextUtils.isEmpty(this.bannerUrl)) {
                this.bannerImageView.setImageURI(this.bannerUrl);
                final ViewParent parent = this.bannerImageView.getParent();
                if (parent instanceof View) {
                    ((View) parent).setBackgroundColor(adBgColor);
                }
            }
            // Any exception from repainting or from the reader config update is logged, not
            // thrown.
            ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("updateAdBitmap", "");
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    public void setAdState(final int state) {
        LogUtil.info("adinside", "step2 in host: updateAdState 0-empty 1-preparing 2-ready = " + state);
        this.adState = state;
    }

    /**
     * Stops the hv player before the reference is dropped and pauses the vv player likewise. Then
     * it nulls all static helper state, so the next ad starts with no held views or players.
     */
    public static void release() {
        if (OverlayHost.rewardEventKey != null) {
            ServiceLocator2.getInstance().removeListener(OverlayHost.rewardEventKey);
        }
        final NovelAdHvPlayer hvPlayer = ListAdapter2.adPlayer;
        if (hvPlayer != null) {
            hvPlayer.stopPlayback();
        }
        ListAdapter2.adPlayer = null;
        ListAdapter2.adData = null;
        ListAdapter2.presenter = null;
        ListAdapter2.detailBtnView = null;
        ListAdapter2.coverView = null;
        ListAdapter2.hideRunnable = null;
        ListAdapter2.sourceId = null;
        final NovelAdVvPlayer vvPlayer = Host.player;
        if (vvPlayer != null) {
            vvPlayer.pausePlayback();
        }
        Host.player = null;
        Host.statsTracker = null;
        Host.currentItem = null;
        Host.coverView = null;
    }

    /**
     * Assigns and returns the same value, so a caller can use it in an expression.
     */
    public static AdData2 setAdInfo(final OverlayHost host, final AdData2 adInfo) {
        host.adInfo = adInfo;
        return adInfo;
    }

    public static AdItem2 getAdItem(final OverlayHost host) {
        return host.adItem;
    }

    public static void invokeRegisterThemeListener(final OverlayHost host) {
        host.registerThemeListener();
    }

    public static void invokeSubscribeCloseEvent(final OverlayHost host, final MessageEvent texthot) {
        host.subscribeCloseEvent(texthot);
    }

    public static void invokeSubscribeRewardEvent(final OverlayHost host) {
        host.subscribeRewardEvent();
    }

    public static AdData2 getAdInfo(final OverlayHost host) {
        return host.adInfo;
    }

    public static Host getVvAdHelper(final OverlayHost host) {
        return host.vvAdHelper;
    }

    public static String getAdPageKey(final OverlayHost host) {
        return host.adPageKey;
    }

    public static void invokeReportPageView(final OverlayHost host) {
        host.reportPageView();
    }

    /**
     * Assigns and returns the item. refreshAdView reads it afterwards.
     */
    public static AdItem2 setAdItem(final OverlayHost host, final AdItem2 item) {
        host.adItem = item;
        return item;
    }

    public static ListAdapter2 getVideoAdHelper(final OverlayHost host) {
        return host.videoAdHelper;
    }

    public static boolean isSimpleMode(final OverlayHost host) {
        return host.isSimpleMode;
    }

    public static ReaderInfo getReaderInfo(final OverlayHost host) {
        return host.readerInfo;
    }
    /** Same as invokeRegisterThemeListener. */
    public static void initTheme(com.lanmelor.OverlayHost arg0) {
        arg0.registerThemeListener();
    }

    /** Same as invokeSubscribeRewardEvent. */
    public static void registerEvents(com.lanmelor.OverlayHost arg0) {
        arg0.subscribeRewardEvent();
    }

    /** Subscribes the close event with the free-reading reward arg1 describes (key: its type). */
    public static void updateFreeAdTime(com.lanmelor.OverlayHost arg0, app.app.novel.shelf.event.EventParam arg1) {
        // Example: key "time" with value "30" makes the close event grant 30000 ms. Key "chapter"
        // with value "2" passes 2 unchanged.
        MessageEvent reward = new MessageEvent();
        reward.type = arg1.key;
        reward.value = arg1.value;
        arg0.subscribeCloseEvent(reward);
    }

    public static void refreshState(com.lanmelor.OverlayHost arg0) {
    }

    public com.lanmelor.ListAdapter2 adapter;
    public com.lanmelor.Host host;
}

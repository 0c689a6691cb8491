/*
 * Builds the reader's chapter tail ad view and tracks its load state in adState. makeAdView
 * inflates the root layout. It then either shows a reward text read from stored JSON
 * (legalContent) or moves adState to 1, takes a queued AdData from DepthLimiter and hands it to
 * taskCallback. The static processTask reads currentRequest and, for type 1, fills the containers
 * with a large video or plain ad view and sets state 2, or else posts a failure task. illegalMode
 * switches layouts, the overlay manager flag and the show-tracking call. The reward listeners
 * react to video close and reward events by granting time or chapter rewards or recording an
 * incomplete reward.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.story.ad.NovelAdRootView;
import com.example.novelaarmerge.R;

import ad.ad.download.core.model.ad.state.DownloadState;
import app.ad.model2.ReaderManager;
import novel.novel.reader.data.model.AdRewardInfo;

import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

public class ChapterTailAdController {
    public RelativeLayout adViewContainer;
    public RelativeLayout adViewContainerBitmap;
    public AdRewardInfo rewardInfo;
    public RelativeLayout jiliTextLayout;
    public NovelAdInnerJiliTextView jiliTextView;
    public NovelAdOverlayManager overlayManager;
    /**
     * The request processTask works from; while it is null, processTask does nothing. It is
     * written through setCurrentRequest.
     */
    public AdData currentRequest;
    public NovelAdRootView adRootView;
    public StageListener stageListener;
    public ReaderInfo adConfig;
    /**
     * When true, makeAdView only shows the stored reward text and returns, so no ad load starts
     * and adState is left as it was.
     */
    public boolean legalContent;
    public AdViewRegistry adViewRegistry;
    /**
     * Ad payload whose config gives the overlay manager its slot id and tracking url lists, and
     * gives processTask the fallback plain ad view. It is set through setAdInfo.
     */
    public AdData2 adInfo;
    public String adSubType;
    // 0 = empty, 1 = preparing, 2 = ready
    public volatile int adState;
    /**
     * When true it picks the illegal video layouts and passes false to both the overlay manager
     * and buildAdView. It calls collectShowUrls instead of markReset. It also skips the
     * updateAdBitmap log and the root view invalidate in processTask.
     */
    public boolean illegalMode = false;
    /** Set by AdViewManager: the chapter the view belongs to. */
    public String chapterId;

    public final int getLayoutId() {
        return R.layout.novel_inner_chapter_tail_ad_container_portrait_layout;
    }

    /**
     * Receives the AdData popped in makeAdView, which is null when the DepthLimiter stack was
     * empty.
     */
    public Callback6<AdData> taskCallback = new ChapterTailAdCallback(this);

    public void setAdState(int state) {
        LogUtil.info("adinside", "step2 in host: updateAdState 0-empty 1-preparing 2-ready = " + state);
        this.adState = state;
    }

    /**
     * Does nothing once the ad is ready (state 2). In state 1 it still inflates a new root view
     * and looks up the containers again, replacing adRootView, but starts no second load.
     */
    public void makeAdView() {
        LogUtil.info("adinside", "step1.1 in host: makeAdView");
        if (adState == 2) {
            return;
        }
        int layoutId = getLayoutId();
        Context context = AppEnvironment.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        NovelAdRootView view = (NovelAdRootView) layoutInflater.inflate(
                layoutId, null);
        this.adRootView = view;
        // If inflation gives no view, the container fields keep their earlier values.
        if (view != null) {
            adViewContainer = (RelativeLayout) view.findViewById(R.id.ad_view_container);
            adViewContainerBitmap = (RelativeLayout) adRootView.findViewById(R.id.ad_view_container_bitmap);
            jiliTextView = (NovelAdInnerJiliTextView) adRootView.findViewById(R.id.ad_jili_text_view);
            jiliTextLayout = (RelativeLayout) adRootView.findViewById(R.id.ad_jili_text_view_layout);
        }
        if (legalContent) {
            SharedPrefs store = SharedPrefs.getInstance("NOVEL_SP_READER");
            SharedPreferences sp = store.preferences;
            String jsonStr = sp == null ? "" : sp.getString("key_legal_content_jili_text_data", "");
            AdRewardInfo adRewardInfo = null;
            // An empty or missing stored string leaves rewardInfo null, and the method returns at
            // the check below.
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = null;
                try {
                    json = new JSONObject(jsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    adRewardInfo = new AdRewardInfo(json);
                }
            }
            rewardInfo = adRewardInfo;
            if (adRewardInfo == null) {
                return;
            }
            String jiliText = adRewardInfo.text;
            // Without adConfig, the click handler gets an empty book name.
            String bookName = adConfig != null ? adConfig.name : "";
            AdClickHandler handler = new AdClickHandler(true, adRewardInfo, bookName);
            jiliTextView.setClickListener(jiliText).setClickHandler(handler);
            jiliTextLayout.setVisibility(View.VISIBLE);
            return;
        }
        // State 1 means a load is already under way, so a repeat call does not queue another.
        if (adState != 1) {
            overlayManager = new NovelAdOverlayManager(!illegalMode);
            setAdState(1);
            // At most one queued AdData is taken before loadAd runs, and loadAd runs whether or
            // not the stack held one.
            DepthLimiter limiter = DepthLimiter.getInstance();
            Stack<AdData> stack = limiter.stack;
            AdData data = null;
            if (stack != null && !stack.isEmpty()) {
                data = limiter.stack.pop();
            }
            limiter.loadAd(DepthLimiter.defaultCallback);
            if (taskCallback != null) {
                taskCallback.onSuccess(data);
            }
        }
    }

    /**
     * Type 1 ends by setting state 2 or posting AdLoadFailedTask. Type 2 reports a SHOW download
     * state, stores a null HIDE_CHAPTER_TAIL_AD_WHEN_EMPTY reader config and returns before the
     * stage listener is set. Any other type only sets the stage listener and invalidates.
     */
    public static void processTask(ChapterTailAdController controller) {
        AdData ad = controller.currentRequest;
        if (ad != null) {
            PendingAdActions.flushPending();
            boolean success = false;
            switch (ad.adType) {
                case 1:
                    MaterialBundle bundle = NovelAdHelper.getMaterialBundle(ad);
                    if (bundle != null) {
                        List<AppUpdateInfo> slots = bundle.items;
                        if (slots != null && slots.size() != 0) {
                            // Only the first slot is looked at. A null or empty list leaves
                            // success false, which leads to the failure task.
                            AppUpdateInfo info = slots.get(0);
                            if (info != null) {
                                boolean isVideo = "largeVideo".equals(info.style) || "largeVideoDownload".equals(info.style);
                                if (isVideo) {
                                    // A video style without a valid encourage card falls through
                                    // to the plain ad view below.
                                    FeedCard card = info.getValidEncourage();
                                    if (card != null) {
                                        card.style = info.style;
                                        card.level = info.level;
                                        success = controller.tryShowLargeVideo(card);
                                    }
                                }
                                // falls back to a plain ad view when no large video was shown
                                if (!success) {
                                    AdData2 obj = controller.adInfo;
                                    if (obj != null) {
                                        AdConfig6 config = obj.config;
                                        if (config != null) {
                                            AppUpdateInfo adInfo = config.adSlot;
                                            if (adInfo != null) {
                                                // The plain view is built only when the slot in
                                                // adInfo has no valid encourage card and both the
                                                // root view and the container exist; otherwise
                                                // success stays false.
                                                if (adInfo.getValidEncourage() == null && controller.adRootView != null && (controller.adViewContainer) != null) {
                                                    // illegalMode makes the first buildAdView argument
                                                    // false.
                                                    boolean isDay = !controller.illegalMode;
                                                    View adView = StatsReporter2.buildAdView(isDay, true, obj);
                                                    controller.adViewContainer.addView(adView);
                                                    success = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // adState becomes 2 only on success. On failure AdLoadFailedTask is posted to
                    // the main thread, which hides the ad and sets the state back to 0.
                    if (success) {
                        controller.setAdState(2);
                        // The updateAdBitmap debug log is written only when
                        // NovelUtility.isSignedIn() is false and illegalMode is off.
                        if (!NovelUtility.isSignedIn() && !controller.illegalMode) {
                            StringUtils3.logDebug("updateAdBitmap", "");
                        }
                        LogUtil.info("adinside", "step1 in host: make AFD ad suc");
                    } else {
                        NovelShelfUtils.runOnUiThread(new AdLoadFailedTask(controller));
                    }
                    break;
                case 2:
                    NovelAdHelper.reportDownloadState(DownloadState.SHOW);
                    ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("HIDE_CHAPTER_TAIL_AD_WHEN_EMPTY", null);
                    return;
            }

            // Reached for type 1 whether or not the ad succeeded, and for any type other than 1
            // and 2.
            controller.stageListener = new ScreenStateListener(controller);
            if (!controller.illegalMode && controller.adRootView != null) {
                controller.adRootView.invalidate();
            }
        }
    }

    /**
     * Returns false without touching any view when the root view or the card is missing. It also
     * returns false, after setting ad show state 3, when NovelUtils4.isNightMode() is false. The
     * style picks the download or plain layout. illegalMode changes only the video layout, not the
     * bitmap one.
     */
    public final boolean tryShowLargeVideo(FeedCard card) {
        NovelAdRootView rootView = this.adRootView;
        if (rootView == null || card == null) {
            return false;
        }
        if (!NovelUtils4.isNightMode()) {
            AdPolicy.setAdShowState(3);
            return false;
        }
        int videoLayoutId;
        int bitmapLayoutId;
        if ("largeVideoDownload".equals(card.style)) {
            videoLayoutId = illegalMode ? R.layout.novel_view_ad_inner_large_video_download_illegal : R.layout.novel_view_ad_inner_large_video_download;
            bitmapLayoutId = R.layout.novel_view_ad_inner_large_video_download_bitmap;
        } else {
            videoLayoutId = illegalMode ? R.layout.novel_view_ad_inner_large_video_illegal : R.layout.novel_view_ad_inner_large_video;
            bitmapLayoutId = R.layout.novel_view_ad_inner_large_video_bitmap;
        }
        Context context = AppEnvironment.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View videoView = inflater.inflate(videoLayoutId, null);
        adViewContainer.addView(videoView);
        // The video view is added to adViewContainer in every case, but the bitmap copy only when
        // its own container exists.
        if (adViewContainerBitmap != null) {
            View bitmapView = inflater.inflate(bitmapLayoutId, null);
            adViewContainerBitmap.addView(bitmapView);
        }
        NovelAdOverlayManager manager = overlayManager;
        if (manager != null) {
            // With no adInfo or no config, showAd gets null for the slot id and for both url
            // lists.
            String trackingParam = null;
            List<String> impressionUrls = null;
            List<String> clickUrls = null;
            AdData2 obj = adInfo;
            if (obj != null) {
                AdConfig6 config = obj.config;
                if (config != null) {
                    trackingParam = config.slotId;
                    impressionUrls = config.impressionUrls;
                    clickUrls = config.clickUrls;
                }
            }
            manager.showAd(card, adRootView, trackingParam, impressionUrls, clickUrls);
        }
        if (illegalMode) {
            NovelAdHelper.collectShowUrls();
        } else {
            PendingAdActions.markReset();
        }
        return true;
    }

    /**
     * Subscribes on this controller for video close events. Each event registers the controller
     * with ServiceLocator2. Unless RewardManager reports free reading, the event also grants the
     * reward, hides the ad and opens the success dialog.
     */
    public final void registerRewardListener(final AdRewardInfo rewardInfo) {
        NovelShelfUtils.register(this, NovelAdJiliVideoView.CloseEvent.class, new Callback3() {
            @Override
            public final void onResult(Object obj) {
                NovelAdJiliVideoView.CloseEvent it = (NovelAdJiliVideoView.CloseEvent) obj;
                Object obj2 = ChapterTailAdController.this;
                ServiceLocator2.getInstance().register(obj2);
                if (!RewardManager.getInstance().canReadFree(null)) {
                    // With no reward data, the ad is hidden with no grant and no dialog.
                    if (rewardInfo == null) {
                        AdPolicy.hideChapterTailAd();
                        return;
                    }
                    // For "time" the value is seconds turned into ms, e.g. "30" gives 30000. For
                    // "chapter" it is used as is, e.g. "3" gives 3. A value that fails to parse,
                    // or any other type, grants 0.
                    long timeMs = 0;
                    if (rewardInfo.type.equals("time")) {
                        try {
                            timeMs = Long.valueOf(rewardInfo.value) * 1000L;
                        } catch (NumberFormatException e) {
                            LogUtil.logException(e);
                        }
                    } else if (rewardInfo.type.equals("chapter")) {
                        try {
                            timeMs = Long.valueOf(rewardInfo.value);
                        } catch (NumberFormatException e) {
                            LogUtil.logException(e);
                        }
                    }
                    RewardManager rewardManager = RewardManager.getInstance();
                    String str = rewardInfo.type;
                    rewardManager.grantReward(str, timeMs);
                    AdPolicy.hideChapterTailAd();
                    NovelSharedPrefHelper.setEvaVideoState("unclick");
                    Intent intent = new Intent(AppEnvironment.getContext(), NovelFloatGuideActivity.class);
                    intent.putExtra("guide_type", "reward_ad_success_dialog");
                    intent.putExtra("is_fullscreen", true);
                    intent.putExtra("reward_ad_data_info", rewardInfo);
                    // This flag lets startActivity run from a Context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppEnvironment.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Unlike registerRewardListener, this subscribes on the shared static lockObject rather than
     * on the controller, and each event only records reward_not_complete.
     */
    public final void registerRewardIncompleteListener() {
        NovelShelfUtils.register(lockObject, NovelAdJiliVideoView.RewardEvent.class, new Callback3() {
            @Override
            public final void onResult(Object obj) {
                NovelAdJiliVideoView.RewardEvent it = (NovelAdJiliVideoView.RewardEvent) obj;
                Object obj2 = getLock();
                ServiceLocator2.getInstance().register(obj2);
                NovelSharedPrefHelper.setEvaVideoState("reward_not_complete");
            }
        });
    }
    /**
     * One object shared by all controllers. It is the subscriber key of the incomplete-reward
     * listener and is what getLock returns.
     */
    public static final Object lockObject = new Object();

    /**
     * These static accessors give outside code access to the fields; each setter returns the value
     * it stores.
     */
    public static AdData2 setAdInfo(ChapterTailAdController controller, AdData2 data) {
        controller.adInfo = data;
        return data;
    }

    public static String getAdSubType(ChapterTailAdController controller) {
        return controller.adSubType;
    }

    public static AdData getCurrentRequest(ChapterTailAdController controller) {
        return controller.currentRequest;
    }

    public static void invokeRegisterRewardListener(ChapterTailAdController controller, AdRewardInfo info) {
        controller.registerRewardListener(info);
    }

    public static void invokeRegisterRewardIncompleteListener(ChapterTailAdController controller) {
        controller.registerRewardIncompleteListener();
    }

    public static AdRewardInfo getTailAdData(ChapterTailAdController controller) {
        return controller.rewardInfo;
    }

    public static ReaderInfo getAdConfig(ChapterTailAdController controller) {
        return controller.adConfig;
    }

    public static AdData setCurrentRequest(ChapterTailAdController controller, AdData data) {
        controller.currentRequest = data;
        return data;
    }

    public static Object getLock() {
        return lockObject;
    }
}

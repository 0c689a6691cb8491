package com.baidu.searchbox.story;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.view.lottie.BdReaderRewardLottieView;
import com.baidu.searchbox.novel.reader.tts.widget.VoiceMenuFloatView;
import com.baidu.searchbox.novel.reader.tts.widget.speed.SpeedMenuView;
import com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView;
import com.baidu.searchbox.novel.reader.widget.BookmarkMenuView;
import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;
import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;
import com.baidu.searchbox.novel.reader.widget.NovelReaderCatalogueCoverImageView;
import com.baidu.searchbox.novel.reader.widget.NovelReaderMultyRoleTtsTopView;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractConverter;
import com.lanmelor.AdLoader2;
import com.lanmelor.AdProvider;
import com.lanmelor.AdViewManager;
import com.lanmelor.ActionBarShelfListener;
import com.lanmelor.AnalyticsTracker;
import com.lanmelor.BannerAdManager;
import com.lanmelor.BookDataFetcher;
import com.lanmelor.CachedAd;
import com.lanmelor.ConfigManager3;
import com.lanmelor.ConfigManager4;
import com.lanmelor.EventLogger;
import com.lanmelor.HijackManager;
import com.lanmelor.NovelAdRepository;
import com.lanmelor.NovelAdUtils;
import com.lanmelor.NovelJsBridge;
import com.lanmelor.NovelShelfAddListener;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils4;
import com.lanmelor.AppEnvironment;
import com.lanmelor.PageManager;
import com.lanmelor.PermissionCallback3;
import com.lanmelor.PiratedDialogRunnable;
import com.lanmelor.PortraitOnlyCheck;
import com.lanmelor.ReaderFlagResetTask;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.SetReaderEnabledTask;
import com.lanmelor.SharedPrefs;
import com.lanmelor.SpeedMenuHolder;
import com.lanmelor.ThemeChangeEvent;
import com.lanmelor.ToneMenuHolder;
import com.lanmelor.WebSettingsWrapper;
import com.lanmelor.BookHelper;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.novel.sdk.ad.segment.AdSegment;
import app.novel.sdk.model.BookInfo;
import novel.danmu.view.DanmuSendView;
import novel.danmu.manager.DanmuManager;
import app.novel.sdk.ui.toast.widget.ToastHelper;

/**
 * Callback the reader core uses for ads, TTS, custom views and book-load results. Static flags and
 * the lock are shared by every instance.
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    /**
     * Cleared on every call to onBookLoadFinished, whatever the outcome.
     */
    public static boolean loadingBook = false;
    public static boolean isAutoBuyEnabled = false;
    public static final Object lock = new Object();
    public ViewGroup readerContainer;
    public PageManager pageManager;
    public NovelJsBridge clickHandler;
    public String chapterId;
    public Context context;

    public static class NoOpCallback implements AdProvider {
        /**
         * The task argument is ignored; this provider holds no state.
         */
        public NoOpCallback(SetReaderEnabledTask task) {
        }
    }

    @Override
    public void resetTtsState() {
        // Clears the shown flag and the current banner ad together, so no ad is left marked as
        // showing.
        BannerAdManager.isShowing = false;
        if (BannerAdManager.currentAd != null) {
            BannerAdManager.currentAd = null;
        }
        ConfigManager4.getInstance();
    }

    @Override
    public String getNextSegmentFromRequest() {
        // Returns "" when there is no loader or no queued segment, never null unless a segment's
        // content is null.
        String ad = "";
        AdLoader2 tmp = ConfigManager3.getInstance().helper;
        if (tmp != null) {
            List<AdSegment> nextAdsSegment = tmp.segments;
            AdSegment item = null;
            if (nextAdsSegment != null && nextAdsSegment.size() > 0) {
                // the last queued segment is taken, so ask for more first
                if (tmp.segments.size() == 1) {
                    tmp.requestMore();
                }
                item = tmp.segments.remove(0);
            } else {
                // With an empty queue nothing is returned this time; the request only fills the
                // queue for a later call.
                tmp.requestMore();
            }
            if (item != null) {
                ad = item.content;
            }
        }
        return ad;
    }

    @Override
    public void onBookLoadFinished(boolean successfully, boolean netErr, String bookUrl, BookInfo bookInfo) {
        boolean dataChanged = isBookChanged(bookInfo);
        if (dataChanged) {
            BookDataFetcher.reportHijackChapter(bookInfo);
        }
        // Reset before the hijack teardown, so a later load is not blocked even when the reader is
        // torn down.
        loadingBook = false;

        if (bookInfo != null) {
            // A hijacked book tears down the whole reader: stop loading and disable settings first
            // so nothing new runs, then clear history, release, and destroy the view. Each holder
            // is nulled so later calls skip it.
            if (bookInfo.hijacked) {
                HijackManager.getInstance().onBookHijacked(bookUrl);
                if (pageManager != null) {
                    if (pageManager.webView != null) {
                        pageManager.webView.stopLoading();
                    }
                    final WebSettingsWrapper settingsExt = pageManager.getSettingsHolder().settings;
                    if (settingsExt != null) {
                        settingsExt.setEnabled(false);
                    }

                    if (pageManager.webView != null) {
                        pageManager.webView.clearHistory();
                    }
                    pageManager.release();
                    pageManager.webView.removeAllViews();
                    if (pageManager.webView != null) {
                        pageManager.webView.destroy();
                    }
                    pageManager = null;
                }

                if (clickHandler != null) {
                    clickHandler.destroy();
                    clickHandler = null;
                }
                if (readerContainer != null) {
                    readerContainer.removeAllViews();
                    readerContainer = null;
                }
            }
        }
        // Posted for every outcome, including a null bookInfo or a hijack, so the UI always gets
        // the load result.
        NovelShelfUtils.runOnUi(new PiratedDialogRunnable(this, bookInfo, bookUrl, successfully, netErr));
    }

    @Override
    public void checkTtsLib(final boolean onlyOpenTts, final Runnable success) {
        // All instances hand the same static lock to the service locator.
        ServiceLocator2.getInstance().setLock(lock);
        final PermissionCallback3 callback = new PermissionCallback3(this, success, onlyOpenTts);
        // While this flag is set, a repeat tap only shows the "installing" toast and logs a
        // quick-click event; no download starts.
        if (isAutoBuyEnabled) {
            ToastHelper.makeText(context, context.getString(R.string.novel_download_speech_lib_is_installing)).show(false);
            try {
                JSONObject errorinfo = new JSONObject();
                errorinfo.put("errorinfo", "quick click button");
                EventLogger.getInstance().report("tts", "-4", "2", "check tts lib finish", errorinfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String autoDownloadConfig;
            if (onlyOpenTts) {
                autoDownloadConfig = NovelUtils4.getTtsOnlyModelConfig();
            } else {
                autoDownloadConfig = NovelUtils4.getTtsModelConfig();
            }
            // An empty config, malformed JSON, or entries without a non-empty "model_name" start
            // no download. The delayed task below is still scheduled.
            if (!TextUtils.isEmpty(autoDownloadConfig)) {
                try {
                    List<String> modeNames = new ArrayList<>();
                    final JSONArray list = new JSONArray(autoDownloadConfig);
                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object = list.optJSONObject(i);
                            if (object != null) {
                                String name = object.optString("model_name", "");
                                if (!TextUtils.isEmpty(name)) {
                                    modeNames.add(name);
                                }
                            }
                        }
                        if (modeNames.size() > 0) {
                            if (AnalyticsTracker.getInstance() != null) {
                                AnalyticsTracker.getInstance().downloadModels(modeNames, callback);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs on the UI thread 5000 ms later, whether or not any download was started.
            NovelShelfUtils.runOnUiDelayed(new ReaderFlagResetTask(this), 5000L);
        }
    }

    @Override
    public View createCustomView(String key, Object extra) {
        // A null or empty key, and any unknown key, yield null.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        View customView = null;
        switch (key) {
            case "GET_CHAPTER_TAIL_AD_VIEW":
                // Needs a JSONObject extra; missing fields fall back to false and "".
                if (extra != null && extra instanceof JSONObject) {
                    JSONObject adInfo = (JSONObject) extra;
                    boolean onlyShowJiliText = adInfo.optBoolean("onlyShowJiliText");
                    String params = adInfo.optString("params");
                    String dataId = adInfo.optString("dataId");
                    customView = AdViewManager.getInstance().createChapterTailAdView(onlyShowJiliText, params, dataId);
                }
                return customView;
            case "GET_TTS_PLAYINT_ANIM_VIEW":
                customView = new NovelReaderMultyRoleTtsTopView(AppEnvironment.getContext());
                return customView;
            case "GET_VOICE_MENU_VIEW":
                // The ConfigManager4 instance is reset before each new voice menu is built.
                ConfigManager4.getInstance().reset();
                customView = new VoiceMenuFloatView(AppEnvironment.getContext());
                return customView;
            case "GET_TONE_MENU_VIEW":
                ToneMenuView toneMenu = ToneMenuHolder.getInstance().createToneMenuView();
                customView = toneMenu;
                // The menu is shown before it is returned to the caller.
                toneMenu.show();
                return customView;
            case "GET_REWARD_PLAYINT_ANIM_VIEW":
                customView = new BdReaderRewardLottieView(AppEnvironment.getContext());
                return customView;
            case "GET_NOVEL_DANMU_SHOW_VIEW":
                SharedPreferences preferences = SharedPrefs.get("NOVEL_SP_HUDONG").preferences;
                // Off unless the online flag is stored as true. The user switch below counts as on
                // when no preferences exist.
                boolean isOnLind = preferences != null && preferences.getBoolean("KEY_DANMU_ONLINE", false);
                if (isOnLind) {
                    SharedPreferences userPreferences = SharedPrefs.get("NOVEL_SP_HUDONG").preferences;
                    boolean isUserOpenDanmu = userPreferences == null || userPreferences.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
                    if (isUserOpenDanmu) {
                        DanmuManager.getInstance(AppEnvironment.getContext()).createShowView();
                        throw null;
                    }
                }
                return customView;
            case "GET_NOVEL_DANMU_SEND_VIEW":
                SharedPreferences preferences1 = SharedPrefs.get("NOVEL_SP_HUDONG").preferences;
                boolean isOnLind1 = preferences1 != null && preferences1.getBoolean("KEY_DANMU_ONLINE", false);
                // Returns null unless danmu is marked online.
                customView = isOnLind1 ? new DanmuSendView(AppEnvironment.getContext(), new PortraitOnlyCheck()) : null;
                return customView;
            case "GET_TTS_SPEED_MENU_VIEW":
                SpeedMenuView speedMenu = SpeedMenuHolder.getInstance().createSpeedMenuView();
                customView = speedMenu;
                speedMenu.show();
                return customView;
            case "MAIN_MENU_VIEW_ADD_TO_BOOK_SHELF_VIEW":
                // Without a BookInfo extra this returns null.
                if (extra != null && extra instanceof BookInfo) {
                    NovelAddToBookShelfView addToBookShelfView = new NovelAddToBookShelfView(AppEnvironment.getContext());
                    customView = addToBookShelfView;
                    addToBookShelfView.setBook((BookInfo) extra).setAddToBookShelfListener(new NovelShelfAddListener());
                }
                return customView;
            case "MAIN_MENU_VIEW_ADD_TO_BOOK_SHELF_ACTION_BAR_VIEW":
                if (extra != null && extra instanceof BookInfo) {
                    NovelAddToBookShelfActionBarView addToBookShelfActionBarView = new NovelAddToBookShelfActionBarView(AppEnvironment.getContext());
                    customView = addToBookShelfActionBarView;
                    addToBookShelfActionBarView.setBook((BookInfo) extra).setAddToBookShelfListener(new ActionBarShelfListener());
                }
                return customView;
            case "GET_ROUND_IMAGE_VIEW":
                NovelReaderCatalogueCoverImageView imageView = new NovelReaderCatalogueCoverImageView(AppEnvironment.getContext(), null);
                // The view is always returned; the URL is set only for a String extra.
                if (extra instanceof String) {
                    imageView.setImageUrl((String) extra);
                }
                customView = imageView;
                return customView;
            case "GET_MORE_MENU_VIEW":
                BookmarkMenuView bookmarkMenuView = new BookmarkMenuView(AppEnvironment.getContext());
                customView = bookmarkMenuView;
                // Attach and refresh only when a View is passed; otherwise the menu is returned
                // unattached.
                if (extra instanceof View) {
                    bookmarkMenuView.setAttachView((View) extra);
                    bookmarkMenuView.refresh();
                }
                return customView;
            default:
                break;
        }
        return customView;
    }

    @Override
    public void reportEvent(String event) {
        // Looks the ad up by the current book id as a String plus the event name; with no cached
        // ad the type is 0.
        CachedAd cache = NovelAdRepository.INSTANCE.getCachedAd(String.valueOf(NovelUtility.getCurrentBookId()), event);
        int adType = cache != null ? cache.adType : 0;
        NovelAdUtils.onAdEvent(chapterId, event, adType);
    }

    @Override
    public void onTtsStateChanged(boolean isShowing, boolean isPlaying) {
        ReaderHelper2.setTtsState(isShowing, isPlaying);
        // The theme event is posted only when playback starts or continues, not when it stops.
        if (isPlaying) {
            NovelShelfUtils.post(new ThemeChangeEvent());
        }
    }

}

package com.baidu.searchbox.story;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import app.novel.bookshelf.NovelBookShelfManager;
import app.novel.bookshelf.ReaderMenuManager;
import app.novel.core.message.reward.RewardAdData;
import app.ad.model2.BookInfo;
import app.ad.model2.PayState;
import app.novel.ad.bottombanner.BottomBannerAdContainerView;
import app.novel.core.reader.widget.toast.ToastHelper;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.widget.NovelImageView;
import com.baidu.searchbox.reader.view.ReaderMenu;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractConverter;
import com.lanmelor.AdLoader2;
import com.lanmelor.AdProvider;
import com.lanmelor.AdSourceConfig;
import com.lanmelor.AdViewManager;
import com.lanmelor.AnalyticsTracker;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BannerCountDownManager;
import com.lanmelor.BlurUtils;
import com.lanmelor.BookChangedTask;
import com.lanmelor.BookHelper;
import com.lanmelor.BookProgressUpdater;
import com.lanmelor.BuyClickListener;
import com.lanmelor.ChapterView;
import com.lanmelor.ConfigManager3;
import com.lanmelor.ContentLoader;
import com.lanmelor.FloatGuideFlag;
import com.lanmelor.JsBridge;
import com.lanmelor.LogUtil;
import com.lanmelor.MenuListener;
import com.lanmelor.NovelAdHelper;
import com.lanmelor.NovelDetailLauncher;
import com.lanmelor.NovelJsBridge;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.PageManager;
import com.lanmelor.ReadFlowManager;
import com.lanmelor.ReaderStatsHelper;
import com.lanmelor.ResourceChecker;
import com.lanmelor.RewardManager;
import com.lanmelor.SetReaderEnabledTask;
import com.lanmelor.SharedPrefs;
import com.lanmelor.ShelfTracker;
import com.lanmelor.StatsReporter2;
import com.lanmelor.StringUtils3;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.TtsConfig;
import com.lanmelor.TtsToastTask;
import com.lanmelor.ViewRefreshTask;
import com.lanmelor.ViewUpdateTask;
import java.util.HashMap;
import org.json.JSONObject;

// Reader callbacks bridging the reader core with the host app: toasts, shelf checks,
// the reward dialog, the voice notification and read flow.
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    /**
     * Static, so the flag is shared by every instance; isFetching reports it.
     */
    public static boolean isHistoryFetching = false;
    public static boolean sNeedRefresh = false;
    public static boolean sNeedReset = false;
    public static final Object LOCK = new Object();
    public long chapterCid;
    public PageManager pageManager;
    public NovelJsBridge clickHandler;
    public long bookId;
    public String chapterId;
    public BookInfo currentBook = null;
    public Context context;
    public BookProgressUpdater pendingTask;

    @Override
    public void showToast(String type, String text) {
        // TextUtils.equals accepts null, so a null or unknown type shows no toast and raises no
        // error.
        if (TextUtils.equals(type, "normal")) {
            ToastHelper.makeText(context, text).show(false);
        } else if (TextUtils.equals(type, "highlight")) {
            ToastHelper.makeText(context, text).showHighlight();
        } else if (TextUtils.equals(type, "bottom_normal")) {
            ToastHelper.makeText(context, text).showAtBottom();
        }
    }

    @Override
    public void setNightMode(boolean nightMode) {
        // The choice is written to the "NOVEL_SP_APP" store under "key_night_mode". isNightMode
        // reads ThemeUtils2, not this key.
        SharedPrefs.getInstance("NOVEL_SP_APP").putBoolean("key_night_mode", nightMode);
    }

    public NovelCoreReaderManagerCallbackImpl(Context context) {
        // Only the application context is kept, so this long-lived callback does not hold on to
        // the Activity it was created from.
        this.context = context.getApplicationContext();
        this.pendingTask = new BookProgressUpdater();
    }

    public static Context getContext(NovelCoreReaderManagerCallbackImpl impl) {
        return impl.context;
    }

    public static PageManager getPageManager(NovelCoreReaderManagerCallbackImpl impl) {
        return impl.pageManager;
    }

    /**
     * The reward chapter callback is cleared even when no timer is running. paused is set only
     * when a timer existed and was cancelled, and leftTime is logged but left as it was.
     */
    public static void pauseBannerCountDown() {
        RewardManager.getInstance().setRewardChapterCallback(null);
        BannerCountDownManager manager = BannerCountDownManager.getInstance();
        CountDownTimer countDownTimer = manager.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            manager.paused = true;
            LogUtil.d("bannerCountDown",
                    StringUtils3.newBuilder("pause, leftTime =").append(manager.leftTime.get()).toString());
        }
    }

    /**
     * The static accessor stores the id on the given instance and returns the same value
     * unchanged.
     */
    public static String setPageUrl(NovelCoreReaderManagerCallbackImpl impl, String chapterId) {
        impl.chapterId = chapterId;
        return chapterId;
    }

    @Override
    public String getSourcePage() {
        return NovelAdHelper.sourcePage;
    }

    @Override
    public boolean shouldShowGuide(Context context, BookInfo bookInfo) {
        return false;
    }

    /**
     * Direction 0 gives the "online is better" hint and 1 the "no network, cannot change mode"
     * hint. Any other value gives an empty string, which is still passed on to the toast task.
     */
    public final String getNoNetHint(int direction) {
        if (direction == 0) {
            return AppEnvironment.getAppContext().getString(R.string.novel_tts_change_to_online_better);
        }
        if (direction != 1) {
            return "";
        }
        return AppEnvironment.getAppContext().getString(R.string.novel_tts_no_net_cannot_change_mode);
    }

    @Override
    public String getUserId() {
        return NovelUtility.getUid();
    }

    @Override
    public long getReadStartTime() {
        return ReaderStatsHelper.readStartTime;
    }

    @Override
    public boolean checkFileReady(String url, String version) {
        return ResourceChecker.isFileReady(url, version);
    }

    @Override
    public void onStatEvent(String page, String ext, String name, String area, String nid, String channel,
            HashMap<String, String> map) {
        StatsReporter2.reportEvent(page, ext, name, area, nid, channel, map);
    }

    @Override
    public boolean isNightMode() {
        return ThemeUtils2.isNightMode();
    }

    @Override
    public boolean onPageStart() {
        StatsReporter2.recordPageStart();
        return false;
    }

    @Override
    public void onBookChanged() {
        // The current book is read into a local once, so the null check and both uses see the same
        // value. The notification is refreshed on the calling thread, and BookChangedTask is
        // posted to the UI thread.
        BookInfo bookInfo = this.currentBook;
        if (bookInfo != null) {
            updateVoiceNotification(bookInfo, 1);
            NovelShelfUtils.runOnUiThread(new BookChangedTask(this));
        }
    }

    @Override
    public ReaderMenu buildReaderMenu(BookInfo bookInfo) {
        return ReaderMenuManager.getInstance(this.context).createMenu(bookInfo);
    }

    @Override
    public void updateViewAsync(String adSlot, View nativeAd) {
        NovelShelfUtils.runOnUiThread(new ViewUpdateTask(this, adSlot, nativeAd));
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public int getFontLevel() {
        return NovelUtility.getFontSize();
    }

    public void cancelVoiceNotification() {
        ((NotificationManager) this.context.getSystemService("notification")).cancel(R.id.novel_voice_play_notification_id);
    }

    @Override
    public boolean interceptTouch(float x, float y) {
        return false;
    }

    @Override
    public void onAdShow(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.hashCode() == -1396342996) {
            type.equals("banner");
        }
    }

    public void openHomeActivity(Context context) {
        NovelHomeActivity.start(context, "reader", NovelHomeActivity.a.RECOMMEND);
    }

    @Override
    public void refreshNotification() {
        BookInfo bookInfo = this.currentBook;
        if (bookInfo != null) {
            updateVoiceNotification(bookInfo, 1);
        }
    }

    @Override
    public boolean shouldShowShelfGuide(Context context, BookInfo bookInfo) {
        return false;
    }

    @Override
    public void requestFile(String url, MenuListener listener) {
        ResourceChecker.checkFileReady(url, listener);
    }

    @Override
    public boolean isShelfEnabled() {
        return ShelfTracker.isEnabled();
    }

    @Override
    public int getCurrentMode() {
        return JsBridge.getInstance().currentMode;
    }

    @Override
    public boolean isInShelf(BookInfo bookInfo) {
        return NovelBookShelfManager.getInstance(this.context).containsBook(bookInfo);
    }

    @Override
    public void refreshViewAsync(String adSlot, View view) {
        NovelShelfUtils.runOnUiThread(new ViewRefreshTask(this, adSlot, view));
    }

    @Override
    public void onReaderExit() {
        // Nothing happens while ChapterView is active, or before a book is set. Book and chapter
        // timings are both stopped and their records removed before one commit.
        if (this.currentBook != null && !ChapterView.getInstance().isActive()) {
            AnalyticsTracker.getInstance().stopTiming(this.bookId);
            AnalyticsTracker.getInstance().removeRecord(this.bookId);
            AnalyticsTracker.getInstance().stopTiming(this.chapterCid);
            AnalyticsTracker.getInstance().removeRecord(this.chapterCid);
            AnalyticsTracker.getInstance().commit();
            updateVoiceNotification(this.currentBook, 1);
            FloatGuideFlag.resetState();
            FloatGuideFlag.resetGuide();
        }
    }

    @Override
    public View createAdView(String s, String s1, String s2) {
        return AdViewManager.getInstance().createAdView(s, s1, s2);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new NovelImageView(context);
    }

    @Override
    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public void updateReadTime(long l, long l1) {
        ReadFlowManager.getInstance().updateReadTime(l, l1);
    }

    @Override
    public void setBookFlag(long l, boolean z) {
        ReadFlowManager.getInstance().setBookFlag(l, z);
    }

    @Override
    public void openShareMenu(Context context, String bookInfo) {
        Intent intent = new Intent(context, ReaderPluginInvokeShareMenuActivity.class);
        intent.putExtra("share_book_info", bookInfo);
        context.startActivity(intent);
    }

    @Override
    public void onChapterEvent(String s, String s1, int i) {
        DataServiceCallbackImpl.notifyChapterEvent(NovelUtility.getAppContext(), s, s1, i);
    }

    @Override
    public boolean isReadFlowEnabled() {
        return ReadFlowManager.getInstance().enabled;
    }

    @Override
    public void openHome(Context context) {
        // The stored application context is used, not the argument, so the start does not depend
        // on which screen calls it.
        openHomeActivity(this.context);
    }

    @Override
    public void dispatchEvent(Object event) {
        TtsConfig.getInstance().dispatch(event);
    }

    @Override
    public void onAdClick(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.hashCode() == -1396342996) {
            type.equals("banner");
        }
    }

    @Override
    public boolean isBookInShelf(long id) {
        return NovelBookShelfManager.getInstance(AppEnvironment.getAppContext()).containsBookId(id);
    }

    @Override
    public void showRewardSuccessDialog(Context context) {
        RewardAdData rewardAdData = new RewardAdData();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getAppContext());
        if (defaultSharedPreferences != null) {
            // The stored value is in minutes, with a default of 15, and is sent as seconds: 15
            // minutes gives "900". If no preferences are returned, rewardAdData keeps its default
            // type and value.
            int minutes = defaultSharedPreferences.getInt("reward_video_free_ad_time", 15);
            rewardAdData.type = "time";
            rewardAdData.value = "" + minutes * 60;
        }
        Intent intent = new Intent(AppEnvironment.getAppContext(), NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", "reward_ad_success_dialog");
        intent.putExtra("is_fullscreen", true);
        intent.putExtra("reward_ad_data_info", rewardAdData);
        // FLAG_ACTIVITY_NEW_TASK: started from the application context
        intent.addFlags(268435456);
        AppEnvironment.getAppContext().startActivity(intent);
    }

    @Override
    public void notifyTtsState(boolean z) {
        onTtsStateChanged(z, true);
    }

    @Override
    public View getAdView(String s, String s1) {
        return AdViewManager.getInstance().getAdView(s, s1);
    }

    @Override
    public boolean onRewardCheck(String s) {
        // The result is read before resetState, so the caller gets the check from before the
        // reset. The reset runs on every call, whether or not the check passed.
        boolean result = RewardManager.getInstance().checkReward(s);
        RewardManager.getInstance().resetState();
        return result;
    }

    @Override
    public View.OnClickListener createBuyClickListener(Context context, PayState payState, BookInfo bookInfo,
            AdSourceConfig sourceConfig) {
        return new BuyClickListener(this, payState, context, sourceConfig, bookInfo);
    }

    @Override
    public boolean handleScheme(String s) {
        TextUtils.isEmpty(s);
        return false;
    }

    public void showVoiceNotification(BookInfo bookInfo, int i, Bitmap bitmap) {
        // The notification and cancelVoiceNotification share
        // R.id.novel_voice_play_notification_id, so each call replaces the previous voice
        // notification instead of adding a new one.
        NotificationManager systemService = (NotificationManager) this.context.getSystemService("notification");
        Notification notification = buildNotification(this.context, bookInfo, i, bitmap);
        // A null notification from buildNotification means nothing is posted, and no exception is
        // raised.
        if (notification != null) {
            // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
            notification.flags = 34;
            // A zero timestamp is set explicitly on every refresh of this notification.
            notification.when = 0L;
            try {
                systemService.notify(R.id.novel_voice_play_notification_id, notification);
            } catch (RuntimeException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void dismissVoiceNotification() {
        // The voice notification and blur cache stay in place while ChapterView is active.
        if (ChapterView.getInstance().isActive()) {
            return;
        }
        cancelVoiceNotification();
        BlurUtils.clearCache();
    }

    @Override
    public void showTtsMessage(int direction) {
        // The hint string is resolved on the calling thread; only the toast is shown on the UI
        // thread.
        NovelShelfUtils.runOnUiThread(new TtsToastTask(this, getNoNetHint(direction)));
    }

    @Override
    public void reportStat(String ext, String name, String extra) {
        NovelDetailLauncher launcher = NovelDetailLauncher.getInstance();
        // currentKey is updated even when there is no content loader. The key is set and the
        // report is sent only when a loader exists.
        launcher.currentKey = ext;
        ContentLoader contentLoader = launcher.contentLoader;
        if (contentLoader != null) {
            contentLoader.setKey(ext);
            launcher.contentLoader.report(ext, name, extra);
        }
    }

    @Override
    public void openLink(Context context, String src, JSONObject params) {
        NovelUtility.openScheme(context, src);
    }

    @Override
    public void onPageLeave() {
        BookInfo bookInfo = this.currentBook;
        // Same guard as onReaderExit. Leaving a page only stops the book timing and keeps the
        // records and the chapter timing, unlike a full exit.
        if (bookInfo != null && !ChapterView.getInstance().isActive()) {
            AnalyticsTracker.getInstance().stopTiming(this.bookId);
            updateVoiceNotification(bookInfo, 1);
            FloatGuideFlag.resetState();
            FloatGuideFlag.resetGuide();
        }
    }

    @Override
    public View createBottomBanner(boolean ownPage) {
        // ownPage is ignored; the container is always built with true.
        return new BottomBannerAdContainerView(true);
    }

    @Override
    public void onChapterRead(long l, boolean z, String s) {
        ReadFlowManager.getInstance().onChapterRead(l, z, s);
    }

    @Override
    public String getStatPage() {
        return NovelAdHelper.statPage;
    }

    @Override
    public int clearPriority() {
        // Both branches return 0; the null check only guards clearAll.
        if (AnalyticsTracker.getInstance() == null) {
            return 0;
        }
        AnalyticsTracker.getInstance().clearAll();
        return 0;
    }

    @Override
    public void loadAds(String page, String source) {
        // The page and source arguments are not used. Loading happens only once ConfigManager3
        // holds a loader.
        AdLoader2 adLoader = ConfigManager3.getInstance().adLoader;
        if (adLoader != null) {
            adLoader.load();
        }
    }

    @Override
    public long getReadTime() {
        return ReadFlowManager.getInstance().readTime.longValue();
    }

    @Override
    public boolean onTailEvent(String url) {
        NovelUtility.openSchemeWithSource(this.context, url, "readertail");
        return true;
    }

    @Override
    public boolean isFetching() {
        return isHistoryFetching;
    }

    public static class NoOpCallback implements AdProvider {
        public NoOpCallback(SetReaderEnabledTask task) {}
    }
}

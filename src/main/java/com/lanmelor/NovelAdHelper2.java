/*
 * Static entry points that let outside callers drive the reader's ad, reward-video and page
 * settings. Most methods first call ensureLoaded on the SettingsManager singleton. They then write
 * static fields of reader and ad classes, store values in the app's default SharedPreferences, or
 * forward to a manager singleton. Reward-video settings go from setRewardVideoConfig into both
 * preferences and RewardVideoManager, and restoreRewardVideoSchedule later reads the stored
 * experience time back to arm scheduleRewardVideo. The unionHomeTab field holds the tab built by
 * createUnionHomeView until releaseUnionHomeTab clears it.
 */
package com.lanmelor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.searchbox.discovery.novel.tab.NovelUnionHomeTab;
import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.common.ui.helper.ActivityTracker;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONException;
import org.json.JSONObject;
import com.lanmelor.ChapterInfo;
import app.core.model.view.page.PageDirection;
import blink.init.BlinkInitHelper;
import app.config.ParamStore;

public class NovelAdHelper2 {
    /**
     * Assigned by createUnionHomeView and set back to null by releaseUnionHomeTab; a second create
     * call overwrites the reference with the new tab.
     */
    public static NovelUnionHomeTab unionHomeTab;

    /**
     * Width goes to pageTurnThreshold and height to pageHeight, both static on ReaderUtility, so
     * every reader using that class sees the latest pair.
     */
    public static void setPageSize(int width, int height) {
        SettingsManager.getInstance().ensureLoaded();
        ReaderUtility.pageTurnThreshold = width;
        ReaderUtility.pageHeight = height;
    }

    /**
     * Nothing is stored when the environment or its application context is null; apply() writes
     * the preference asynchronously.
     */
    public static void setAdSlideTouchSwitch(boolean on) {
        SettingsManager.getInstance().ensureLoaded();
        AppEnvironment2 environment = AppEnvironmentProvider.getEnvironment();
        if (environment != null) {
            Application applicationContext = environment.getApplicationContext();
            if (applicationContext != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                edit.putBoolean("ad_slide_touch_switch", on);
                edit.apply();
            }
        }
    }

    /**
     * Only assigns the two static fields of AutoPageTurner; no turning is started or stopped here.
     */
    public static void setAutoTurnState(int last, boolean render) {
        SettingsManager.getInstance().ensureLoaded();
        AutoPageTurner.lastRequested = last;
        AutoPageTurner.turning = render;
    }

    public static boolean isSwitchOn() {
        SettingsManager.getInstance().ensureLoaded();
        return AppConfig.isSwitchOn();
    }

    public static void setLastUpdateTime(long lastTimestamp) {
        SettingsManager.getInstance().ensureLoaded();
        AdManager2.getInstance().setLastUpdateTime(lastTimestamp);
    }

    public static int getThemeBackgroundColor() {
        SettingsManager.getInstance().ensureLoaded();
        return ReaderUtility.getThemeBackgroundColor(AppEnvironment.getContext());
    }

    /**
     * All four values go to preferences, but only interval and isOn are mirrored into
     * RewardVideoManager. The stored time is later read by restoreRewardVideoSchedule as the delay
     * base. With a null environment or context, neither preferences nor manager fields change.
     */
    public static void setRewardVideoConfig(boolean isOn, int interval, int time, int interval2) {
        SettingsManager.getInstance().ensureLoaded();
        AppEnvironment2 environment = AppEnvironmentProvider.getEnvironment();
        if (environment != null) {
            Application applicationContext = environment.getApplicationContext();
            if (applicationContext != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                edit.putBoolean("reward_video_switch", isOn);
                edit.putInt("reward_video_interval", interval);
                edit.putInt("reward_video_expericence_time", time);
                edit.putInt("reward_video_free_ad_time", interval2);
                edit.apply();
                RewardVideoManager.getInstance().rewardVideoInterval = interval;
                RewardVideoManager.getInstance().rewardVideoEnabled = isOn;
            }
        }
    }

    @Deprecated
    public static NovelBookInfo getLatestReadBook() {
        SettingsManager.getInstance().ensureLoaded();
        return BookDatabase2.getInstance().getLatestRead();
    }

    /**
     * Does nothing when isAdEnabled is false; ensureLoaded runs only after that check, and a
     * BusEvent is posted before the url is handed to ActivityTracker.
     */
    public static void openUrl(Context context, String url) {
        if (SettingsManager.getInstance().isAdEnabled()) {
            SettingsManager.getInstance().ensureLoaded();
            NovelShelfUtils.postBusEvent(new BusEvent());
            ActivityTracker.forwardUrl(context, url);
        }
    }

    /**
     * Same null guards as setAdSlideTouchSwitch; both counters go through one editor, so a single
     * apply stores them together.
     */
    public static void setAdSlideTouchStats(int slideTouchShow, int slideTouchClick) {
        SettingsManager.getInstance().ensureLoaded();
        AppEnvironment2 environment = AppEnvironmentProvider.getEnvironment();
        if (environment != null) {
            Application applicationContext = environment.getApplicationContext();
            if (applicationContext != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                edit.putInt("ad_slide_touch_show", slideTouchShow);
                edit.putInt("ad_slide_touch_click", slideTouchClick);
                edit.apply();
            }
        }
    }

    /**
     * Runs only when rewardVideoEnabled is already true, which setRewardVideoConfig sets in
     * memory, so the stored switch value alone does not enable it.
     */
    public static void restoreRewardVideoSchedule() {
        SettingsManager.getInstance().ensureLoaded();
        AppEnvironment2 environment = AppEnvironmentProvider.getEnvironment();
        if (environment != null) {
            Application applicationContext = environment.getApplicationContext();
            if (applicationContext != null) {
                RewardVideoManager rewardVideoManager = RewardVideoManager.getInstance();
                if (rewardVideoManager.rewardVideoEnabled) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                    if (defaultSharedPreferences != null) {
                        // Falls back to 3 when no experience time was stored, which
                        // scheduleRewardVideo turns into (3 + 1) * 1000 = 4000 ms.
                        scheduleRewardVideo(defaultSharedPreferences.getInt("reward_video_expericence_time", 3));
                    }
                }
            }
        }
    }

    public static void setAdPageIndex(int pageIndex) {
        SettingsManager.getInstance().ensureLoaded();
        // reading the field makes sure ParamStore is initialized
        ParamStore instance = ParamStore.instance;
        // Goes to AdManager2, whereas setPageIndex below sends its value to the banner manager's
        // refresh interval.
        AdManager2.getInstance().setPageIndex(pageIndex);
    }

    public static void hideNonDefaultAds() {
        SettingsManager.getInstance().ensureLoaded();
        View view = BannerAdManager2.getInstance().adContainer;
        // A null container or a plain View fails the instanceof check, so nothing is changed.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Starts at index 1, so the first child keeps its visibility whatever its tag.
            // Example: children [a, tagged default_ad, other] leave a unchanged, show the second
            // and hide the third.
            for (int i = 1; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                childAt.setVisibility("default_ad".equals(childAt.getTag()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static Context getTopContext() {
        SettingsManager.getInstance().ensureLoaded();
        return ActivityTracker.getTopContext();
    }

    public static View createUnionHomeView(Context context, ViewGroup viewGroup) {
        SettingsManager.getInstance().ensureLoaded();
        // A null context returns before any event is posted or tab created.
        if (context == null) {
            return null;
        }
        NovelShelfUtils.postBusEvent(new BusEvent());
        // The tab is stored in the shared field before its view is built and before TabManager
        // registers it.
        unionHomeTab = new NovelUnionHomeTab(context);
        View createView = unionHomeTab.fjJQ4lĄfjJQ4lৌĄ(LayoutInflater.from(context), viewGroup, null);
        TabManager.getInstance().addTab(unionHomeTab);
        return createView;
    }

    public static void prefetchNovel(Context context, String gid) {
        SettingsManager.getInstance().ensureLoaded();
        // Only a non-empty gid triggers the prefetch, but the gid itself is not passed on;
        // TextUtils.isEmpty already treats null as empty.
        if (gid != null && !TextUtils.isEmpty(gid)) {
            BlinkInitHelper.getInstance(context).prefetch();
        }
    }

    public static void setPageIndex(int pageIndex) {
        SettingsManager.getInstance().ensureLoaded();
        // reading the field makes sure ParamStore is initialized
        ParamStore instance = ParamStore.instance;
        // The page index is used as the banner refresh interval here, not as a page position.
        BannerAdManager2.getInstance().setRefreshInterval(pageIndex);
    }

    public static boolean isNightModeOn() {
        SettingsManager.getInstance().ensureLoaded();
        return ThemeUtils2.isNightMode();
    }

    public static void refreshAdLayout() {
        SettingsManager.getInstance().ensureLoaded();
        // When the shift-page controller is ready and present, this branch only hides an ad row
        // and returns; the reader redraw below runs only otherwise.
        if (ShiftPageViewController.isDisplayReady() && ShiftPageViewController.getInstance() != null) {
            ShiftPageViewController instance = ShiftPageViewController.getInstance();
            ViewGroup viewGroup = null;
            ListView listView = instance.listView;
            if (listView != null && instance.adapter != null) {
                // getChildCount counts only rows currently attached to the ListView, so off-screen
                // rows are never examined.
                int childCount = listView.getChildCount();
                int i = 0;
                // look for the first list item whose content holds an ad container
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View childAt = instance.listView.getChildAt(i);
                    if (childAt instanceof ViewGroup) {
                        ViewGroup viewGroup2 = (ViewGroup)childAt;
                        // Each row is expected to hold a ViewGroup at index 0 whose child at index
                        // 1 contains a view tagged "ad_view_container"; that index-0 group is the
                        // one hidden.
                        if (viewGroup2.getChildAt(0) instanceof ViewGroup) {
                            ViewGroup viewGroup3 = (ViewGroup)viewGroup2.getChildAt(0);
                            if (viewGroup3 != null && viewGroup3.getChildAt(1) != null && viewGroup3.getChildAt(1).findViewWithTag("ad_view_container") != null) {
                                viewGroup = viewGroup3;
                                break;
                            }
                        }
                    }
                    i++;
                }
            }
            // When no visible row matches, nothing changes and the method still returns without
            // touching reader state.
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Reached only when the controller is not ready or has no instance.
        AdManager2.getInstance().setAdState(3);
        ZLAndroidWidget readerWidget = ReaderUtility.getReaderWidget();
        ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
        // If any of the widget, chapter info or bitmap manager is null, only the ad state set
        // above changes.
        if (readerWidget != null && chapterInfo != null && readerWidget.getBitmapManager() != null) {
            readerWidget.getBitmapManager().PMOieYĊPMOieY̗Ċ(true);
            // The direction is set to next before the widget calls below.
            chapterInfo.setPageDirection(PageDirection.next);
            readerWidget.evxXZūevxXZȮū();
            readerWidget.a();
        }
    }

    public static void ensureInitialized() {
        // Only triggers the settings load, for callers that need it without any other side effect.
        SettingsManager.getInstance().ensureLoaded();
    }

    @Deprecated
    public static void openNovelReader(Context context, NovelBookInfo bookInfo) {
        String str;
        // A null book does nothing, not even the source update.
        if (bookInfo != null) {
            String valueOf = String.valueOf(bookInfo.getBookId());
            String name = bookInfo.getName();
            String author = bookInfo.getAuthor();
            String Coverurl = bookInfo.getCoverUrl();
            JSONObject jSONObject = new JSONObject();
            // A JSONException is printed and swallowed, so keys after the failing put stay unset
            // and the partial object is still sent.
            try {
                jSONObject.put("gid", valueOf);
                jSONObject.put("name", name);
                jSONObject.put("author", author);
                jSONObject.put("free", "0");
                jSONObject.put("image", Coverurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jSONObject2 = jSONObject.toString();
            // Java guarantees UTF-8 support, so the fallback to the raw JSON string is only a
            // formality.
            try {
                str = URLEncoder.encode(jSONObject2, "UTF-8");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
                str = jSONObject2;
            }
            openUrl(context, "baiduboxapp://novel/openReader?action=openReader&partner=novel&param=" + str);
            // Set to "history" even when openUrl skipped the forward because ads were disabled.
            ReaderUtility.lastSource = "history";
        }
    }

    public static void releaseUnionHomeTab() {
        // NovelUnionHomeTab is read through its NovelWebTab type to call g() before the field is
        // cleared; a second call finds null and does nothing.
        NovelWebTab novelWebTab = unionHomeTab;
        if (novelWebTab != null) {
            novelWebTab.g();
            unionHomeTab = null;
        }
    }

    public static void scheduleRewardVideo(int freeAdTime) {
        // Adds one second and converts to milliseconds, e.g. 3 gives 4000. The product is computed
        // in int before widening, so freeAdTime of 2147483 or more wraps around.
        long delay = (freeAdTime + 1) * 1000;
        RewardVideoManager rewardVideoManager = RewardVideoManager.getInstance();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the manager's main handler, marks the reward video ready, then posts the
                // video view's event so listeners can react.
                RewardVideoManager.getInstance().rewardVideoReady = true;
                NovelShelfUtils.postBusEvent(new NovelAdJiliVideoView.b());
            }
        };
        Handler handler = rewardVideoManager.mainHandler;
        // With a null handler nothing is scheduled and rewardVideoReady stays as it was.
        if (handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    static {
        // Runs once when the class is first loaded, before any of its static methods execute.
        new AppContext();
    }
}

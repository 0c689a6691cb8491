package com.baidu.searchbox.story;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import androidx.novel.core.app.NotificationCompat;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.baidu.util.Base64Encoder;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractConverter;
import com.lanmelor.AdSourceConfig;
import com.lanmelor.AdStatusCallback;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BitmapCallback;
import com.lanmelor.BookDatabase2;
import com.lanmelor.BookHelper;
import com.lanmelor.BookLoadedEvent;
import com.lanmelor.CachedAd;
import com.lanmelor.CloudProgressPullTask;
import com.lanmelor.ImageLoaderProvider;
import com.lanmelor.IntPairListener;
import com.lanmelor.JsBridge;
import com.lanmelor.LocalBook;
import com.lanmelor.NovelAdDetailController;
import com.lanmelor.NovelAdRepository;
import com.lanmelor.NovelAdUtils;
import com.lanmelor.NovelAdVideoController;
import com.lanmelor.NovelBaseTask;
import com.lanmelor.NovelJsBridge;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils3;
import com.lanmelor.ProviderRegistry;
import com.lanmelor.ReadProgressManager;
import com.lanmelor.ReadRecorder;
import com.lanmelor.ReaderParams;
import com.lanmelor.RewardManager;
import com.lanmelor.SharedPrefs;
import com.lanmelor.ShelfRefresher;
import com.lanmelor.StatsReporter2;
import com.lanmelor.StringUtils3;
import com.lanmelor.TransReaderConfig;
import com.lanmelor.WebLoadListener;
import com.lanmelor.WebPageManager;
import com.lanmelor.WebViewService;
import com.lanmelor.WebViewServiceImpl;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import core.core.novel.core.ActivityTracker;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import novel.novel.reader.tts.voice.core.core.MultiRoleInfo;

/**
 * Reader callback that keeps per-instance reader state: two pay-preview managers split by sign-in
 * state, the translated-reader page and its JS bridge, and the last notified book and status,
 * which are used to decide when the notification must be rebuilt.
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    public static final String detailPageUrl = NovelUtils3.getBoxNovelUrl() + "/detail?action=novel&type=detail";
    public static boolean payPreviewEnabled = false;
    public static boolean hasSentStats = false;
    public PayPreviewManager payPreviewManager;
    public ViewGroup readerContainer;
    public WebPageManager pageManager;
    public PayPreviewManager payPreviewManager2;
    public NovelJsBridge clickHandler;
    public long bookId;
    public int lastStatus;
    public String chapterId;
    public LocalBook downloadTask = null;
    public Context context;

    @SuppressLint({"NewApi", "PrivateResource"})
    public final Notification buildNotification(Context context, BookInfo bookInfo, int status, Bitmap bitmap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.d(bookInfo.notifyTitle).a(System.currentTimeMillis());
        builder.b(R.drawable.novel_notification_icon_m);

        RemoteViews views = buildNotificationViews(context, bookInfo, status, bitmap, R.layout.novel_voice_play_notification_v14);
        builder.a(2);
        builder.a(views);

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs from a non-Activity
        // context. 0x200000 is FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, so an existing task is brought
        // forward.
        intent.addFlags(0x10000000);
        intent.addFlags(0x200000);
        intent.setComponent(new ComponentName(this.context, "com.baidu.searchbox.SplashActivity"));
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // replaces its contents. It uses the field context, not the parameter.
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.a(contentIntent);
        Notification n = builder.a();
        // Views and priority are set on the built Notification, after build(), so these exact
        // objects are what gets posted.
        n.contentView = views;

        RemoteViews bigViews = buildNotificationViews(context, bookInfo, status, bitmap, R.layout.novel_voice_play_notification);
        n.priority = Notification.PRIORITY_MAX;
        n.bigContentView = bigViews;

        return n;
    }

    @Override
    public void showTtsMultiRolesGuide(int guideType, IntPairListener onClickListener) {
        Intent intent = null;
        if (guideType == 1) {
            NovelUtility.videoRewardCallback = onClickListener;
            NovelUtility.ttsGuideType = guideType;
            MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(NovelUtility.getLastCid());
            intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "show_tts_multi_roles_dialog");
            intent.putExtra("is_fullscreen", true);
            intent.putExtra("ttsMultiRolesInfoData", multiRoleInfo);
            intent.putExtra("canShowRewardAd", true);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
        } else if (guideType == 2) {
            NovelUtility.videoRewardCallback = onClickListener;
            NovelUtility.ttsGuideType = guideType;
            MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(NovelUtility.getLastCid());
            intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "show_tts_multi_roles_dialog");
            intent.putExtra("is_fullscreen", true);
            intent.putExtra("ttsMultiRolesInfoData", multiRoleInfo);
            intent.putExtra("canShowRewardAd", false);
            intent.addFlags(268435456);
        }
        if (intent != null) {
            ActivityTracker.getTopActivity().startActivity(intent);
        }
    }

    @Override
    public void onBookLoaded(BookInfo bookInfo) {
        // Returns early for a null book or a gid with no positive local database id. Books of type
        // 4 or 5 skip removeFromShelf; every other type goes through it.
        if (bookInfo == null) {
            return;
        }
        long bookDbId = NovelUtility.getBookDbId(bookInfo.gid);
        if (bookDbId <= 0L) {
            return;
        }
        int type = bookInfo.type;
        if (type != 4 && type != 5) {
            NovelShelfManager.getInstance().removeFromShelf(context, bookDbId, false);
        }
        NovelUtility.showRewardTip(context);
        RewardManager.getInstance().canReadFree(null);
        RewardManager.getInstance().refreshState();

        ReaderManager manager = ReaderManager.getInstance(AppEnvironment.getContext());
        // This block runs only while the reader reports "is_ad_showing" as "1" and the user is
        // signed in. For each ad player, a playing one is paused. A prepared but idle one is
        // muted, reports its position, gets a freshly built URL and restarts.
        if (manager != null && TextUtils.equals("1", manager.queryText("is_ad_showing"))) {
            NovelAdUtils.resetAdState();
            if (NovelUtility.isSignedIn()) {
                NovelBaseVideoPlayer detailPlayer = NovelAdDetailController.videoPlayer;
                if (detailPlayer != null) {
                    if (detailPlayer.isPlaying()) {
                        NovelAdDetailController.videoPlayer.pause();
                    } else if (NovelAdDetailController.videoPlayer.isPrepared()) {
                        NovelAdDetailController.videoPlayer.setMute(true);
                        StatsReporter2.reportPlaybackEnd(NovelAdDetailController.videoPlayer.getPosition());
                        NovelAdDetailController.videoPlayer.getPosition();
                        NovelAdDetailController.videoPlayer.setVideoUrl(StatsReporter2.buildVideoUri(NovelAdDetailController.adData, NovelAdDetailController.sourceId));
                        NovelAdDetailController.videoPlayer.start();
                    }
                }
                NovelBaseVideoPlayer videoPlayer = NovelAdVideoController.player;
                if (videoPlayer != null) {
                    if (videoPlayer.isPlaying()) {
                        NovelAdVideoController.player.pause();
                    } else if (NovelAdVideoController.player.isPrepared()) {
                        NovelAdVideoController.player.setMute(true);
                        StatsReporter2.reportPlaybackEnd(NovelAdVideoController.player.getPosition());
                        NovelAdVideoController.player.getPosition();
                        NovelAdVideoController.player.setVideoUrl(StatsReporter2.buildVideoUriFromSlot(NovelAdVideoController.videoSourceId, NovelAdVideoController.slotId));
                        NovelAdVideoController.player.start();
                    }
                }
            }
        }
        ShelfRefresher.getInstance().refresh(false);
        ReadProgressManager.getInstance().flush();
        NovelShelfUtils.postBusEvent(new BookLoadedEvent());

        SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_READER").sharedPrefs;
        // Missing prefs count as false. The flag is one-shot and is cleared on the first load that
        // sees it.
        boolean flag = preferences != null && preferences.getBoolean("key_reward_enter_action", false);
        if (flag) {
            String.valueOf(bookDbId);
            SharedPrefs.getPrefs("NOVEL_SP_READER").putBoolean("key_reward_enter_action", false);
        }
        // hasSentStats is static, so the record is sent once per process, not once per book or per
        // instance.
        if (!hasSentStats) {
            hasSentStats = true;
            ReadRecorder.record(context, bookInfo.gid, bookInfo.enableFlag);
        }
    }

    @Override
    public View getPayPreviewView(Context context, AdSourceConfig config) {
        if (context == null || config == null) {
            return null;
        }
        if (TextUtils.isEmpty(config.placeName)) {
            return null;
        }
        if (NovelUtility.isSignedIn()) {
            PayPreviewManager temp8;
            Object stateTemp8 = null;
            if (payPreviewManager != null) {
                stateTemp8 = payPreviewManager.saveState();
            }
            if (payPreviewManager2 != null) {
                stateTemp8 = payPreviewManager2.saveState();
            }
            temp8 = new PayPreviewManager(context);
            payPreviewManager2 = temp8;
            if (stateTemp8 != null) {
                temp8.restoreState(stateTemp8);
            }
            // The view is returned only when updateDataToView2 reports success; otherwise the
            // method falls through to null.
            if (payPreviewManager2.updateDataToView2(config)) {
                return payPreviewManager2.getInflatedView();
            }
        } else {
            PayPreviewManager temp9;
            Object stateTemp9 = null;
            if (payPreviewManager2 != null) {
                stateTemp9 = payPreviewManager2.saveState();
                payPreviewManager2 = null;
            }
            if (payPreviewManager == null && payPreviewEnabled) {
                temp9 = new PayPreviewManager(context);
                payPreviewManager = temp9;
            }
            if (stateTemp9 != null && payPreviewManager != null) {
                payPreviewManager.restoreState(stateTemp9);
            }
            if (payPreviewManager != null && payPreviewManager.updateDataToView2(config)) {
                return payPreviewManager.getInflatedView();
            }
        }
        return null;
    }

    @Override
    public void handleAdStatus(boolean status, BookInfo bookInfo) {
        // Cloud progress is pulled only for a true status with a book; every other case clears the
        // ad cache.
        if (bookInfo != null && status) {
            NovelBaseTask task = new CloudProgressPullTask(bookInfo);
            task.callback = new AdStatusCallback(
                    this, status, bookInfo);
            task.start();
        } else {
            StatsReporter2.resetAdCache();
        }
    }

    @Override
    public void attachTransReader(Context context, BookInfo bookInfo, LinearLayout container) {
        // If any argument is null, the previous container, page and bridge stay in place.
        if (container == null || bookInfo == null || context == null) {
            return;
        }
        readerContainer = container;
        NovelLightBrowserWebViewWarpper lightBrowserWebViewWarpper = new NovelLightBrowserWebViewWarpper(context);
        pageManager = lightBrowserWebViewWarpper.getPageManager();
        clickHandler = null;
        clickHandler = new NovelJsBridge(context, pageManager);

        JsBridge jsBridge = JsBridge.getInstance();
        NovelJsBridge exter = clickHandler;
        // The JsBridge singleton holds only a weak reference to the newest bridge. The old one is
        // cleared first, so calls reach only the latest page, and the singleton does not keep the
        // bridge alive.
        WeakReference<NovelJsBridge> oldExtner = jsBridge.bridgeRef;
        if (oldExtner != null && oldExtner.get() != null) {
            jsBridge.bridgeRef.clear();
        }
        jsBridge.bridgeRef = new WeakReference<>(exter);

        WebLoadListener loadListener = new WebLoadListener(this);
        // The bridge is bound under "Bdbox_android_novel" before any URL is loaded, so script on
        // the first page can reach it.
        pageManager.bindJsBridge(clickHandler, "Bdbox_android_novel");
        AppEnvironment.createSettings().setupWebView(lightBrowserWebViewWarpper, loadListener, 2);
        AppEnvironment.createSettings().configureWebView(lightBrowserWebViewWarpper, loadListener, null);
        WebViewService serviceHandle = AppEnvironment.createSettings()
                .serviceHandle;
        if (serviceHandle != null) {
            LightBrowserWebView webView = lightBrowserWebViewWarpper.getWebView();
            ((WebViewServiceImpl) serviceHandle).attachView(webView);
        }
        container.addView(pageManager.view);

        String transParams = bookInfo.transParams;
        if (!TextUtils.isEmpty(transParams)) {
            String transUrl = "https://reader.example/novel/transdk";
            if (!TextUtils.isEmpty(transUrl)) {
                String url = TransReaderConfig.urlSuffix;
                // The URL is base + "?" + transParams + urlSuffix. The suffix is appended with no
                // separator of its own.
                pageManager.loadUrl(transUrl + "?" + transParams + url);
            }
        }
    }

    @Override
    public void onShelfDataChanged(String action, String data) {
        NovelShelfUtils.notifyShelfChanged();
    }

    @Override
    public void openNovelDetail(BookInfo bookInfo) {
        if (bookInfo == null) {
            return;
        }
        Intent intent = new Intent(context, DiscoveryNovelDetailActivity.class);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("gid", bookInfo.gid);
            jsonParams.put("fromaction", "reader");
            jsonParams.put("frombox", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = StringUtils3.newBuilder("data=").append(jsonParams.toString()).toString();
        String novelTitle = bookInfo.novelTitle;
        intent.putExtra("key_request_url", detailPageUrl);
        intent.putExtra("key_request_method", "post");
        intent.putExtra("key_request_postdata", postData);
        intent.putExtra("key_novel_title", novelTitle);
        intent.putExtra("key_need_params", true);

        JSONObject obj = new JSONObject();
        JSONArray toolIds = new JSONArray();
        toolIds.put("3");
        try {
            obj.put("toolids", toolIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("toolbaricons", obj.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        ReaderParams.getInstance().sendOpenEvent();
    }

    @Override
    public int getContentType(int page) {
        // Returns the value of a "content" ad stored at this page for the current session, and 0
        // for no ad or any other type.
        CachedAd ad = NovelAdRepository.INSTANCE.getAdAt(String.valueOf(NovelUtility.getSessionId()),
                page);
        if (ad != null && ad.type.equals("content")) {
            return ad.value;
        }
        return 0;
    }

    // Key of the form pirated_<base64 title>_<base64 author>
    @Override
    public String buildPiratedKey(String title, String author) {
        byte[] titleBytes = null;
        byte[] authorBytes = null;
        if (!TextUtils.isEmpty(title)) {
            titleBytes = Base64Encoder.encode(title.getBytes());
        }
        if (!TextUtils.isEmpty(author)) {
            authorBytes = Base64Encoder.encode(author.getBytes());
        }

        StringBuilder keyBuilder = new StringBuilder();
        String titleStr = titleBytes != null ? new String(titleBytes) : "default_pirated_title";
        String authorStr = authorBytes != null ? new String(authorBytes) : "default_pirated_author";
        keyBuilder.append("pirated_").append(titleStr).append("_").append(authorStr);
        return keyBuilder.toString();
    }

    public final boolean showLegalDownloadAdDialog(BookInfo bookInfo, boolean bookInited) {
        // The dialog opens only when a banner config exists, and the return value says whether it
        // was launched.
        boolean canShowBanner = StatsReporter2.getBannerConfig(true) != null;
        if (canShowBanner) {
            Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "show_legal_append_download_ad_dlg");
            intent.putExtra("bookinfo", bookInfo);
            intent.putExtra("is_book_inited", bookInited);
            intent.putExtra("is_fullscreen", true);
            intent.addFlags(268435456);
            ActivityTracker.getTopActivity().startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * The notification is rebuilt only when the stored book's url differs from the remembered one,
     * the first task is seen, or the status changes. A remembered task with a null url never
     * counts as changed.
     */
    public void showNotificationIfChanged(BookInfo bookInfo, int status) {
        if (bookInfo == null) {
            return;
        }
        LocalBook task = BookDatabase2.getInstance().findBookByGid(bookInfo.gid);
        if (task == null) {
            return;
        }
        String url = task.url;
        boolean needUpdate = false;
        if (downloadTask != null) {
            if (downloadTask.url != null && !downloadTask.url.equals(url)) {
                if (DEBUG) {
                    Log.d("ReaderManagerCallbackImpl", " bookInfo , will show notification");
                }
                downloadTask = task;
                needUpdate = true;
            }
        } else {
            if (DEBUG) {
                Log.d("ReaderManagerCallbackImpl", " bookInfo changed , will show notification");
            }
            downloadTask = task;
            needUpdate = true;
        }
        if (lastStatus != status) {
            if (DEBUG) {
                Log.d("ReaderManagerCallbackImpl", " status changed , will show notification");
            }
            needUpdate = true;
            lastStatus = status;
        }
        // downloadTask and lastStatus are already updated at this point, so a change with an empty
        // url is consumed without loading a bitmap and will not trigger again.
        if (!TextUtils.isEmpty(url) && needUpdate) {
            if (DEBUG) {
                Log.d("ReaderManagerCallbackImpl", "show play Notification ");
            }
            ImageLoaderProvider.getInstance().loadBitmap(context, url, new BitmapCallback(this, bookInfo, status));
        }
    }

}

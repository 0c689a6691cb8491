package com.baidu.searchbox.story;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractComponent;
import com.lanmelor.AbstractConverter;
import com.lanmelor.AccountManager;
import com.lanmelor.AdInfo4;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BookReader;
import com.lanmelor.CacheEntry;
import com.lanmelor.ChainableWrapper;
import com.lanmelor.ClickThrottle;
import com.lanmelor.ColorResolver;
import com.lanmelor.ConfigManager4;
import com.lanmelor.CursorUtils;
import com.lanmelor.DefaultsHolder;
import com.lanmelor.IntPairListener;
import com.lanmelor.InternalApi;
import com.lanmelor.JsonContentPostTask;
import com.lanmelor.LoginState;
import com.lanmelor.NetworkStatus;
import com.lanmelor.NovelErrorReportTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.ProviderRegistry;
import com.lanmelor.SharedPrefs;
import com.lanmelor.TtsJiliFactory;
import com.lanmelor.TtsTrailDialogTask;
import java.util.Map;
import org.json.JSONObject;
import novel.runtime.app.core.ActivityTracker;
import novel.sdk.reader.model.BookInfo;
import novel.sdk.reader.report.ReportBookData;
import novel.sdk.reader.ui.tts.dialog.data.MultiRoleInfo;
import novel.sdk.reader.ui.tts.dialog.data.TtsJiliData;
import novel.sdk.reader.ui.widget.toast.ToastHelper;

/**
 * Reader callback that answers string commands from the reader core, builds the voice-playback
 * notification view, and routes error reports and content-ready events.
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookReader {

    public Context context;

    @SuppressLint("PrivateResource")
    public final RemoteViews buildNotificationViews(final Context context,
                                                    BookInfo bookInfo,
                                                    int playState, Bitmap bitmap, int layoutId) {
        boolean isDark;
        float[] textColorHsv = new float[3];
        // Cleared first so a colour left by an earlier call cannot carry over; both failure paths
        // below fall back to -1.
        ClickThrottle.textColor = null;
        try {
            LinearLayout linearLayout = new LinearLayout(context);
            // A throwaway notification is built and inflated into a detached layout only to read
            // the title colour the system applies.
            RemoteViews contentRemoteViews = new Notification.Builder(context).setContentTitle("SOME_SAMPLE_TEXT")
                    .setStyle(new Notification.DecoratedCustomViewStyle()).createContentView();
            View contentView = contentRemoteViews.apply(context, linearLayout);
            // Look up the text color the system uses for notification titles
            if (!ClickThrottle.findSampleTextColor((ViewGroup) contentView)) {
                ClickThrottle.textColor = -1;
            }
            linearLayout.removeAllViews();
        } catch (Exception e2) {
            if (AppEnvironment.DEBUG) {
                e2.printStackTrace();
            }
            ClickThrottle.textColor = -1;
        }
        // The HSV value channel gives the text brightness. For the -1 fallback (opaque white), V
        // is 1.0, above 0.65, so the title is drawn white.
        Color.colorToHSV(ClickThrottle.textColor, textColorHsv);
        // Light system text implies a dark background, so "isDark" selects white for the title;
        // otherwise it is black.
        if (textColorHsv[2] > 0.65f) {
            isDark = true;
        } else {
            isDark = false;
        }
        RemoteViews customView = new RemoteViews(context.getPackageName(), layoutId);
        customView.setTextViewText(R.id.title, bookInfo.bookName);
        customView.setTextViewText(R.id.chapterTitle, bookInfo.chapterName);
        customView.setTextColor(R.id.title, isDark ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        customView.setImageViewBitmap(R.id.poster, bitmap);
        Intent playBtnIntent;
        // Only state 3 shows the pause icon and sends the pause broadcast; every other state
        // offers play.
        if (playState == 3) {
            customView.setImageViewResource(R.id.playBtn, R.drawable.novel_novel_voice_noti_pause);
            playBtnIntent = new Intent("com.baidu.searchbox.novel.voice_pause");
        } else {
            customView.setImageViewResource(R.id.playBtn, R.drawable.novel_novel_voice_noti_play);
            playBtnIntent = new Intent("com.baidu.searchbox.novel.voice_play");
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a later build replaces the extras of
        // the existing pending intent rather than creating a new one.
        PendingIntent playBtnIntentPending = PendingIntent.getBroadcast(this.context, 0, playBtnIntent, 134217728);
        customView.setOnClickPendingIntent(R.id.playBtn, playBtnIntentPending);
        PendingIntent closeIntentPending = PendingIntent.getBroadcast(context, 0, new Intent("com.baidu.searchbox.novel.close_noti"), 134217728);
        customView.setOnClickPendingIntent(R.id.close, closeIntentPending);
        return customView;
    }

    @Override
    public Object handleCommand(String action, Object obj) {
        if (!TextUtils.isEmpty(action)) {
            int maker;
            switch (action) {
                case "GET_LEGAL_READER_MR_TTS_CONFIG":
                    maker = 0;
                    break;
                case "GET_HUDONG_CACHE_CID_MAP":
                    maker = 1;
                    break;
                case "GET_NOVEL_RES_COLOR":
                    maker = 2;
                    break;
                case "START_BD_ACT_READ_TIME_TASK":
                    maker = 3;
                    break;
                case "DANMU_IS_USER_OPEN":
                    maker = 4;
                    break;
                case "GET_LEGAL_READER_TTS_CONFIG":
                    maker = 5;
                    break;
                case "COMMENT_IS_ONLINE":
                    maker = 6;
                    break;
                case "IS_DEVICE_HAS_NOTCH":
                    maker = 7;
                    break;
                case "GET_NOVEL_RES_DRAWABLE":
                    maker = 8;
                    break;
                case "CHECK_CAN_SHOW_LEGAL_BANNER_AD":
                    maker = 9;
                    break;
                case "DANMU_IS_ONLINE":
                    maker = 10;
                    break;
                case "CHECK_CAN_PLAY_LEGAL_TTS":
                    maker = 11;
                    break;
                case "GET_ENCODE_READER_TTS_CONFIG":
                    maker = 12;
                    break;
                default:
                    maker = -1;
                    break;
            }

            switch (maker) {
                case 0:
                    return "        " +
                            "{\n" +
                            "            \"display_name\":\"多角色朗读\",\n" +
                            "            \"online_id\":6000,\n" +
                            "            \"model_name\":\"yyjw\"\n" +
                            "        }\n";
                case 1: {
                    Map<String, CacheEntry> cacheMap = InternalApi.hudongCacheMap;
                    if (cacheMap == null) {
                        return null;
                    }
                    return cacheMap.keySet();
                }
                case 2: {
                    // Anything other than a String yields Integer 0, not null.
                    if (obj == null || !(obj instanceof String)) {
                        return 0;
                    }
                    String themeColor = (String) obj;
                    int id = 0;
                    // getIdentifier returns 0 for an unknown name, and 0 is also kept if the
                    // lookup throws, so ColorResolver always receives an id.
                    try {
                        id = AppEnvironment.getContext().getResources()
                                .getIdentifier(themeColor, "color", AppEnvironment.getResourcePackage(false));
                    } catch (Exception e) {
                        // Falls back to resource id 0
                    }
                    return ColorResolver.getColorById(id);
                }
                case 3: {
                    ChainableWrapper boxAsync = new ChainableWrapper();
                    // The wrapper is returned either way; init runs only when the wrapper holds an
                    // instance.
                    if (boxAsync.instance == null) {
                        return boxAsync;
                    }
                    AbstractComponent.init();
                    return boxAsync;
                }
                case 4: {
                    SharedPreferences sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    // Missing preferences and a missing key both default to true, so danmu counts
                    // as user-enabled unless explicitly switched off.
                    if (sharedPrefs == null) {
                        return true;
                    }
                    return sharedPrefs.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
                }
                case 5:
                    return ColorResolver.getLegalTtsConfig();
                case 6: {
                    SharedPreferences sharedPrefs2 = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    // Missing preferences and a missing key both default to false.
                    if (sharedPrefs2 == null) {
                        return false;
                    }
                    return sharedPrefs2.getBoolean("KEY_COMMENT_ONLINE", false);
                }
                case 7: {
                    Context appContext = AppEnvironment.getContext();
                    String romName = ColorResolver.romName;
                    // ROM detection runs only while ColorResolver.romName is unset. A vendor match
                    // stores it there, so later calls skip the property reads.
                    if (romName == null) {
                        // Detect the vendor ROM from its system properties and cache the result
                        String manufacturer = Build.MANUFACTURER.toLowerCase();
                        switch (manufacturer) {
                            case "smartisan":
                                // The assignment inside the condition stores romVersion even when
                                // the property is empty and detection falls through to the default
                                // name.
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.smartisan.version"))) {
                                    ColorResolver.romName = "SMARTISAN";
                                    romName = "SMARTISAN";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "gionee":
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.gn.sv.version"))) {
                                    ColorResolver.romName = "GIONEE";
                                    romName = "GIONEE";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "huawei":
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.build.version.emui"))) {
                                    ColorResolver.romName = "EMUI";
                                    romName = "EMUI";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "xiaomi":
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.miui.ui.version.name"))) {
                                    ColorResolver.romName = "MIUI";
                                    romName = "MIUI";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "oppo":
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.build.version.opporom"))) {
                                    ColorResolver.romName = "OPPO";
                                    romName = "OPPO";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "vivo":
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.vivo.os.version"))) {
                                    ColorResolver.romName = "VIVO";
                                    romName = "VIVO";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "meizu":
                                // Meizu is recognised from Build.DISPLAY rather than a system
                                // property, so romVersion is left unchanged on this path.
                                if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
                                    ColorResolver.romName = "FLYME";
                                    romName = "FLYME";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            case "nubia":
                                if (!TextUtils.isEmpty(ColorResolver.romVersion = ColorResolver.getSystemProperty("ro.build.rom.id"))) {
                                    ColorResolver.romName = "NUBIA";
                                    romName = "NUBIA";
                                    break;
                                }
                                romName = ColorResolver.getDefaultRomName();
                                break;
                            default:
                                romName = ColorResolver.getDefaultRomName();
                                break;
                        }
                    }
                    // Each vendor notch check uses reflection on platform-specific classes; any
                    // failure is logged and reported as no notch.
                    if (TextUtils.equals(romName, "EMUI")) {
                        boolean hasNotch;
                        try {
                            Class<?> notchUtilClass = appContext.getClassLoader()
                                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
                            hasNotch = (Boolean) notchUtilClass.getMethod("hasNotchInScreen").invoke(notchUtilClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasNotch = false;
                        }
                        return hasNotch;
                    }
                    if (TextUtils.equals(romName, "MIUI")) {
                        boolean hasNotch;
                        try {
                            Class<?> propertiesClass = appContext.getClassLoader().loadClass("android.os.SystemProperties");
                            hasNotch = ((Integer) propertiesClass.getMethod("getInt", String.class, int.class)
                                    .invoke(propertiesClass, "ro.miui.notch", Integer.valueOf(0))).intValue() == 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasNotch = false;
                        }
                        return hasNotch;
                    }
                    // Uses a package-manager feature flag, so no reflection or exception handling
                    // is needed.
                    if (TextUtils.equals(romName, "OPPO")) {
                        return appContext.getPackageManager()
                                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                    }
                    if (TextUtils.equals(romName, "VIVO")) {
                        boolean hasNotch;
                        try {
                            Class<?> featureClass = appContext.getClassLoader().loadClass("android.util.FtFeature");
                            hasNotch = (Boolean) featureClass.getMethod("isFeatureSupport", int.class)
                                    .invoke(featureClass, 32);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasNotch = false;
                        }
                        return hasNotch;
                    }
                    // Any other ROM reports a notch only for this exact model string.
                    return "ONEPLUS A6000".equals(Build.MODEL);
                }
                case 8: {
                    if (obj == null || !(obj instanceof String)) {
                        return null;
                    }
                    String iconName = (String) obj;
                    try {
                        return ColorResolver.getResourceDrawable(iconName);
                    } catch (Exception e2) {
                        return null;
                    }
                }
                case 9: {
                    // Missing preferences and a missing key both default to true, so the banner ad
                    // may be shown.
                    SharedPreferences sharedPrefs3 = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
                    if (sharedPrefs3 == null) {
                        return true;
                    }
                    return sharedPrefs3.getBoolean("key_can_show_legal_banner_ad", true);
                }
                case 10: {
                    SharedPreferences sharedPrefs4 = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    if (sharedPrefs4 == null) {
                        // Missing preferences and a missing key both default to false.
                        return false;
                    }
                    return sharedPrefs4.getBoolean("KEY_DANMU_ONLINE", false);
                }
                case 11: {
                    // Returns TRUE when TTS may play now, and FALSE when the reward dialog was
                    // launched instead.
                    String lastCid = NovelUtility.getLastCid();
                    int i = 0;
                    String ttsParams = null;
                    // Without a JSONObject argument, playback is treated as stopped and there are
                    // no TTS params, so the delayed post below cannot happen.
                    if (obj instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) obj;
                        boolean isPlaying = jsonObject.optBoolean("isTtsPlaying");
                        ttsParams = jsonObject.optString("ttsParams");
                        i = isPlaying ? 1 : 0;
                    }
                    TtsJiliData ttsJiliData = TtsJiliFactory.create(lastCid);
                    ttsJiliData.playing = i != 0;
                    // The reward dialog is considered only when the feature is disabled, a
                    // positive reward time exists, and the device is online.
                    if (!DefaultsHolder.instance.isFeatureEnabled() && ttsJiliData.rewardTime > 0L && NetworkStatus.isOnline()) {
                        long curTime = System.currentTimeMillis();
                        SharedPreferences sharedPrefs5 = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
                        // With no stored expiry, -1 is used, so the current time always passes the
                        // check and the dialog is shown.
                        long nextTime = sharedPrefs5 != null ? sharedPrefs5.getLong("key_legal_tts_reward_play_expire_time", -1L) : -1L;
                        if (curTime > nextTime) {
                            Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
                            intent.putExtra("guide_type", "show_tts_jili_dialog");
                            intent.putExtra("is_fullscreen", true);
                            intent.putExtra("ttsJiliData", ttsJiliData);
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(268435456);
                            ActivityTracker.getTopActivity().startActivity(intent);
                            // Content is posted back only if TTS was already playing and both the
                            // params and the reward TTS data are non-empty.
                            if (i != 0 && !TextUtils.isEmpty(ttsParams) && !TextUtils.isEmpty(ttsJiliData.ttsData)) {
                                // The no-argument Handler binds to the calling thread's Looper, so
                                // this path needs a thread that has one. The post runs 1500 ms
                                // after the dialog is started.
                                new Handler().postDelayed(new JsonContentPostTask(ttsJiliData, ttsParams), 1500L);
                            }
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                case 12:
                    return ColorResolver.getEncodeTtsConfig();
                default:
                    return null;
            }
        }
        return null;
    }


    @Override
    public void reportError(BookInfo bookInfo, AdInfo4 adInfo4) {
        // If either argument is null, nothing is reported and no toast is shown.
        if (bookInfo != null && adInfo4 != null) {
            ReportBookData info = new ReportBookData(bookInfo);
            // The book's JSON is merged into the report before the task captures it.
            info.fromJson(bookInfo.jsonData);
            new NovelErrorReportTask(info, adInfo4).execute();
            ToastHelper.show(this.context, R.string.novel_error_report_sent).setCancelable(false);
        }
    }

    @Override
    public void onContentReady(int type, IntPairListener callback, boolean z) {
        ConfigManager4.getInstance().reload();
        NovelUtility.videoRewardCallback = callback;
        MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(AccountManager.getInstance().getUserId());
        // When the flag is set or the user is logged in, the multi-role info is dispatched
        // immediately. Otherwise a trial dialog task runs after 500 ms, or on the main thread via
        // CursorUtils.
        if (z || LoginState.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_type", type);
            bundle.putSerializable("entity", multiRoleInfo);
            InternalApi.sendMessage(1000, bundle);
            return;
        }
        CursorUtils.postMainOrDelayed(new TtsTrailDialogTask(this, type), 500L);
    }
}

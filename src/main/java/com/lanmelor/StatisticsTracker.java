/*
 * Collects static helpers for a reader module. Its statistics methods gather book and chapter ids
 * from shared singletons (the library's activity, PirateBookLoader's book, AppHolder's
 * ReaderPresenter) and all end in reportStat, which forwards to ReaderManager's readerCallback or
 * drops the event when none is set. Its UI helpers share the lazily cached displayMetrics field
 * and probe the status bar, display notches and RecyclerView edges. A converter group maps
 * in-memory book and chapter models to and from message builders, translating ReadType and
 * Placement by ordinal. loadChapterPages lays out a whole chapter by chaining each page's end
 * cursor into the next page's start.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.view.BMenuView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderLauncherActivity;
import app.ad.model2.ReaderManager;
import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;
import app.model.remote.Placement;
import app.model.remote.Record;
import app.model.remote.RecordBatch;
import app.model.remote.RemoteBatch;
import app.model.remote.RemoteItem;
import app.core.ad.wallet.WalletUrlBuilder;
import app.reader.presenter.ReaderPresenter;
import app.reader.book.model.state.ReadType;
import app.core.model.core.core.LoadFailure;
import reader.engine.text.model.page.ChapterBlock;
import reader.model.ChapterComponent;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.model.view.core.AndroidZLibrary;

/**
 * Holds only static members. The volatile fields are published by the synchronized lazy getters
 * below and can also be read directly by other threads.
 */
public abstract class StatisticsTracker implements EmptyMarker2 {
    public static volatile ShelfCommandRunner sessionInstance;
    public static SecondarySyncSink pluginConfig;
    public static AdManager2 speechState;
    /**
     * Paths containing this keyword are never deleted by deleteOldFiles. It must be set before
     * that method reaches a plain file, because String.contains throws on null and the catch then
     * skips that file.
     */
    public static String cacheKeyword;
    /**
     * Filled by the first initDisplayMetrics call that gets a non-null context, then reused as is.
     * Until then every size helper below computes with zero.
     */
    public static DisplayMetrics displayMetrics;
    /**
     * loadPluginLibrary refuses to load anything while this is still null.
     */
    public static volatile String pluginPackageName;
    public static volatile ServiceConfigProvider sharedManager;

    /**
     * Resolves the activity (current, then fallback) and returns silently if neither exists. The
     * book, page and author come from PirateBookLoader's book. Hijacked books report page
     * "novel_hijack" and default page_log "novelhijack". Others report "novel_encode" for both.
     * Example: a hijacked book with an empty novel id and no "page" key gets its id looked up by
     * display name and author, and is sent with page_log "novelhijack". A non-empty audio_info
     * replaces page_log as the extInfo argument.
     */
    public static void reportNovelStat(String eventid, String type, String trace, String source, String cpid, String book_progress, String audio_info) {
        AndroidZLibrary fb = (AndroidZLibrary) ZLibrary.Instance();
        ReaderLauncherActivity activity = fb.getActivity();
        if(activity == null) {
            activity = fb.getFallbackActivity();
            if (activity == null) return;
        }
        String book_id = "";
        String page_log = "";
        Book book = PirateBookLoader.getInstance().book;
        if(book != null) {
            book_id = book.getNovelId();
            String stat_from = book.getStatFrom();
            // Any exception while parsing the stat-from text leaves page_log empty and is only
            // printed, so a malformed value never stops the report.
            try {
                JSONObject jsonObject = new JSONObject(stat_from);
                page_log = jsonObject.optString("page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BookHelper readerExtensionCallback = ReaderManager.getInstance(activity).readerCallback;
        String page = "novel_encode";
        if(book != null && book.getPiratedWebsiteReadExp()) {
            // The id is looked up by name and author only when the loaded book carries no novel id
            // of its own.
            if (readerExtensionCallback != null && TextUtils.isEmpty(book_id)) {
                book_id = readerExtensionCallback.findNovelId(book.getDisplayName(), book.getPiratedWebsiteAuthor());
            }
            page_log = TextUtils.isEmpty(page_log) ? "novelhijack" : page_log;
            page = "novel_hijack";
        } else {
            page_log = TextUtils.isEmpty(page_log) ? "novel_encode" : page_log ;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("bookid", book_id);
        // "cid" is always present, even when empty. "chapterid" is added only for a non-empty
        // progress value.
        map.put("cid", book_progress);
        if (!TextUtils.isEmpty(book_progress)) {
            map.put("chapterid", book_progress);
        }
        if (readerExtensionCallback != null && !TextUtils.isEmpty(readerExtensionCallback.getTraceLog())) {
            map.put("trace_log", readerExtensionCallback.getTraceLog().toString());
        }
        String author_id = "";
        if (book != null) {
            String book_name = book.getDisplayName();
            if(!TextUtils.isEmpty(book_name)) {
                map.put("bookname", book_name);
            }
            // Hijacked books take the author straight from the book. Other books read the "author"
            // key from the aux-info JSON, and parse failures leave the author empty, so no
            // "author" entry is sent.
            if (book.getPiratedWebsiteReadExp()) {
                if(!TextUtils.isEmpty(book.getPiratedWebsiteAuthor())) {
                    author_id = book.getPiratedWebsiteAuthor();
                }
            } else {
                String aux_info = book.getAuxInfo();
                if(!TextUtils.isEmpty(aux_info)) {
                    try {
                        JSONObject aux_info_json = new JSONObject(aux_info);
                        author_id = aux_info_json.optString("author", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!TextUtils.isEmpty(author_id)) {
                map.put("author", author_id);
            }
        }
        if (!TextUtils.isEmpty(cpid)) {
            map.put("cpid", cpid);
        }
        // Parameter mapping into reportStat: trace becomes tab and source becomes from.
        reportStat(activity, eventid, type, trace, source, page, !TextUtils.isEmpty(audio_info)?audio_info:page_log, map);
    }

    /**
     * Unlike reportNovelStat, this starts from getCurrentActivity and sends event "753" with gid
     * and cid keys. Its arguments shift positions: event becomes the event type, ext becomes from,
     * source becomes page, and toast_source becomes extInfo.
     */
    public static void reportGidCidStat(String source, String event, String tab, String ext, String toast_source) {
        AndroidZLibrary fb = (AndroidZLibrary) ZLibrary.Instance();
        if (fb == null) return;
        ReaderLauncherActivity activity = fb.getCurrentActivity();
        if(activity == null) {
            activity = fb.getFallbackActivity();
            if (activity == null) return;
        }
        String book_id = "";
        PirateBookLoader pirateBookLoader = PirateBookLoader.getInstance();
        Book book = null;
        if(pirateBookLoader != null) {
            book = pirateBookLoader.book;
            if(book != null) {
                book_id = book.getNovelId();
            }
        }
        // Falls back to the presenter's current book when the loader has no book or the book has
        // no novel id.
        if (TextUtils.isEmpty(book_id)) {
            ReaderPresenter fv = (ReaderPresenter) AppHolder.instance;
            if(fv != null) {
                book = fv.currentBook;
                if (book != null) {
                    book_id = book.getNovelId();
                }
            }
        }
        String chapter_id = "";
        // The chapter key always comes from the presenter, even when the book id came from
        // PirateBookLoader.
        ReaderPresenter fv = (ReaderPresenter) AppHolder.instance;
        if(fv != null) {
            chapter_id = fv.getCurrentChapterKey();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("gid", book_id);
        map.put("cid", chapter_id);
        reportStat(activity, "753", event, tab, ext, source, toast_source, map);
    }

    /**
     * Sends event "1145" with the current book, chapter, TTS speed and timer switch in the map.
     * The positional fields carry front or back playback, engine kind, voice sex, "novel", and the
     * stored pitch (default 5). Nothing is sent when getActivity has no activity; there is no
     * fallback here.
     */
    public static void reportPlaybackStat() {
        AndroidZLibrary fb = (AndroidZLibrary) ZLibrary.Instance();
        ReaderLauncherActivity activity = fb.getActivity();
        if(activity == null) return;
        String book_id = "";
        String chapter_id = "";
        ReaderPresenter fv = (ReaderPresenter) AppHolder.instance;
        if(fv != null) {
            Book book = fv.currentBook;
            book_id = (book != null) ? book.getNovelId() : "";
            chapter_id = fv.getCurrentChapterKey();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("bookid", book_id);
        map.put("chapterid", chapter_id);
        map.put("voicespeed", TtsVoiceConfig.getSpeed() + "");
        map.put("timeswitch", TtsVoiceConfig.timeSwitch + "");
        FBReader fbReader = ReaderUtility.getFbReader();
        String play_source = ((fbReader != null) && fbReader.lddPSȊlddPSȺȊ()) ? "frontend" : "backend";
        String engine_source = TtsVoiceConfig.isStreamingType() ? "offline" : "online";
        int speaker = TtsVoiceConfig.getSpeaker();
        // Speaker indices 0 and 2 are reported as "women"; every other index, for example 1 or 3,
        // is reported as "man".
        boolean isFemale = speaker == 0 || speaker == 2;
        String sex = isFemale ? "women" : "man";
        reportStat(activity, "1145", play_source, engine_source, sex, "novel", TtsVoiceConfig.getInt("pitch",5) +"", map);
    }

    /**
     * With useCurrent the manager's current speaker is used. Otherwise the speaker comes from the
     * manager's list at the configured index. When no speaker is found, the fixed "man" icon names
     * are returned. selectedOff chooses between the off and on icon of whichever speaker was
     * picked.
     */
    public static String getSpeakerIconName(boolean useCurrent, boolean selectedOff) {
        SpeakerItem speaker;
        if (useCurrent) {
            speaker = VoicePlayManager.RHEflŭRHEflৠŭ();
        } else {
            speaker = null;
            if (VoicePlayManager.kvH6iņkvH6iਜņ != null) {
                int index = TtsVoiceConfig.getSpeaker();
                // out-of-range speaker indices fall back to the first entry
                int safeIndex = index < 0 || index >= VoicePlayManager.kvH6iņkvH6iਜņ.size() ? 0 : index;
                speaker = VoicePlayManager.kvH6iņkvH6iਜņ.get(safeIndex);
            }
        }
        return speaker != null ? (selectedOff ? speaker.offSelectIcon : speaker.onSelectIcon)
                : (selectedOff ? "off_select_man" : "on_select_man");
    }

    /**
     * Does nothing when the host has registered no readerCallback, so events sent before
     * registration are lost.
     */
    public static void sendCallbackEvent(Context context, String event, JSONObject params) {
        BookHelper callback = ReaderManager.getInstance(context).readerCallback;
        if (callback == null) {
            return;
        }
        callback.onEvent(context, event, params);
    }

    /**
     * ServiceHolder.sInstance must already exist; only its service may be null, in which case the
     * event is dropped.
     */
    public static void reportReaderEvent(ReaderEvent event, String... objects) {
        StatsReporter readerEvent = ServiceHolder.sInstance.service;
        if(readerEvent != null) {
            readerEvent.report(event, objects);
        }
    }

    /**
     * The from value lands in reportStat's tab slot and tab in its from slot; reportSettingClick
     * below passes them the other way round.
     */
    public static void reportClickStat(String from, String tab) {
        reportNovelStat("1053", "click", from, tab, "", "", null);
    }

    public static void reportShowStat(String from) {
        reportNovelStat("1053", "show", from, "", "", "", null);
    }

    public static void reportSettingClick(String from, String tab) {
        reportNovelStat("1053", "click", tab, from, "", "", null);
    }

    /**
     * Bypasses reportNovelStat. The hijacked flag comes from the given BookInfo, not the loaded
     * book. For other books the page is the raw stat-from text, not its parsed "page" key, and
     * "aladdin_zhuanma" when empty. No extra map is sent, and a null BookInfo or missing activity
     * sends nothing.
     */
    public static void reportReadSettingClick(BookInfo bookMainInfo, String from) {
        AndroidZLibrary fb = (AndroidZLibrary) ZLibrary.Instance();
        ReaderLauncherActivity activity = fb.getActivity();
        if(activity == null)return;
        if(bookMainInfo == null)return;
        String source;
        String page;
        if (bookMainInfo.hijacked) {
            source = "novel_hijack";
            page = "novelhijack";
        } else {
            PirateBookLoader fz = PirateBookLoader.getInstance();
            Book book = fz.book;
            String extra_info = "";
            if (book != null) {
                extra_info = book.getStatFrom();
            }
            if (TextUtils.isEmpty(extra_info)) {
                extra_info = "aladdin_zhuanma";
            }
            source = "novel_encode";
            page = extra_info;
        }
        reportStat(activity, "1053", "click", "reader_setting", from, source, page, null);
    }

    public static void reportReadSettingTap(String from) {
        reportNovelStat("1053", "click", "reader_setting", from, "", "", null);
    }

    public static void reportSearchboxClick(String from) {
        reportNovelStat("1053", "click", "searchbox", from, "", "", null);
    }

    public static void reportContentClick(String from) {
        reportNovelStat("1053", "click", "reader_content", from, "", "", null);
    }

    /**
     * The flag reaches ThemeUtils2.setNightMode through applyAudioState, always marked as coming
     * from a user action.
     */
    public static void setVoiceEnabled(boolean enable) {
        applyAudioState(enable, true);
    }

    /**
     * Returns null when there is neither a book provider nor a stat listener. The bridge built
     * here becomes EventBridge.instance; its tasks' rounds wait on the stat listener, which the
     * host's answers (chapterListener, logEvent) complete.
     */
    public static EventBridge getTtsEngine(Context context) {
        // An already published bridge is reused. This method never assigns EventBridge.instance
        // itself; it only returns the bridge it built.
        EventBridge eventBridge = EventBridge.instance;
        if(eventBridge == null) {
            ReaderManager manager = ReaderManager.getInstance(context);
            ResultCallback23 iBookCallback = manager.bookProvider;
            // The stat listener is created from the book provider once and then kept on the
            // manager. Without a provider and without an existing listener, no bridge is built and
            // null is returned.
            if (iBookCallback != null && manager.statListener == null) {
                manager.statListener = new Callback5(iBookCallback);
            }
            Callback5 iTtsEngineListener = manager.statListener;
            if (iTtsEngineListener != null) {
                EventBridge mEventBridge = new EventBridge();
                eventBridge = mEventBridge;
                // A TaskScheduler2 is created and started only when the new bridge has no reporter
                // yet, so one bridge never gets two schedulers.
                if (eventBridge.reporter == null) {
                    TaskScheduler2 magicHandler = new TaskScheduler2();
                    eventBridge.reporter = magicHandler;
                    magicHandler.start();
                }
                // One listener object fills all three bridge roles and both manager slots. What
                // the host reports through chapterListener or statLogger therefore reaches the
                // same object the bridge's rounds wait on.
                eventBridge.callback = iTtsEngineListener;
                eventBridge.task = iTtsEngineListener;
                eventBridge.waiter = iTtsEngineListener;
                manager.chapterListener = iTtsEngineListener;
                manager.statLogger = iTtsEngineListener;
            }
        }
        return eventBridge;
    }

    /**
     * init() must set pluginPackageName first. System.loadLibrary throws UnsatisfiedLinkError
     * instead of returning, so this method either returns true or throws.
     */
    public static boolean loadPluginLibrary(String libName) {
        if(pluginPackageName == null) {
            throw new RuntimeException("need call init() to set pluginPackageName");
        }
        System.loadLibrary(libName);
        return true;
    }

    /**
     * Every statistics path above ends here. Without a registered readerCallback the event is
     * silently dropped. extMap may be null, as reportReadSettingClick passes it.
     */
    public static void reportStat(Context context, String eventId, String eventType, String tab, String from, String page, String extInfo, HashMap<String, String> extMap) {
        if(ReaderManager.getInstance(context).readerCallback == null) return;
        ReaderManager.getInstance(context).readerCallback.sendStat(eventId, eventType, tab, from, page, extInfo, extMap);
    }

    /**
     * Prunes the shared cache directory. A null bookKey is passed on as null, so only age selects
     * what is pruned.
     */
    public static void clearBookCache(BookInfo apiBookMarkInfo) {
        if(apiBookMarkInfo == null) { return;}
        File cacheDir = new File(Paths.cacheDirectory());
        if(!cacheDir.exists()) { return;}
        deleteOldFiles(cacheDir, apiBookMarkInfo.bookKey == null ? null : apiBookMarkInfo.bookKey.toString());
    }

    /**
     * Walks the tree recursively. A child is visited when it is older than three days or its path
     * contains bookKey. A plain file is then deleted unless its path contains cacheKeyword or
     * "bookmark". A directory, including the starting one, is deleted only if it is empty
     * afterwards. Example: a file modified four days ago whose path contains neither keyword is
     * removed, and its folder goes too if that was its last entry.
     */
    public static void deleteOldFiles(File fileOrDirectory, String bookKey) {
        if(fileOrDirectory == null) return;
        try {
            if (fileOrDirectory.isDirectory()) {
                File[] sub = fileOrDirectory.listFiles();
                for (int i = 0; i < sub.length; i++) {
                    // 3 × 86,400,000 ms = 259,200,000 ms, well inside int range, so the product
                    // does not overflow.
                    int threeDays = 3 * 86400000;//三天
                    if (System.currentTimeMillis() - sub[i].lastModified() > threeDays || sub[i].getAbsolutePath().contains(bookKey)) {
                        deleteOldFiles(sub[i], bookKey);
                    }
                }
                // A directory that still has entries after pruning is kept.
                if (fileOrDirectory.listFiles() != null && fileOrDirectory.listFiles().length != 0) {
                    return;
                }
            } else {
                // The empty branch lets qualifying files fall through to the delete call below;
                // every other file returns here untouched.
                if (fileOrDirectory.exists() && !TextUtils.isEmpty(fileOrDirectory.getAbsolutePath()) && !fileOrDirectory.getAbsolutePath().contains(cacheKeyword) && !fileOrDirectory.getAbsolutePath().contains("bookmark")) {
                } else {
                    return;
                }
            }
            fileOrDirectory.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 for layout managers that are not LinearLayoutManager or a subclass of it.
     * findLastVisibleItemPosition also yields -1 when nothing is visible.
     */
    public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        return -1;
    }

    /**
     * True only when the adapter's last item is at or before the last visible position and that
     * child's bottom edge lies within its parent's height. Example: 10 items, last visible
     * position 9, child bottom 1200 and parent height 1200 gives true; a bottom of 1210 gives
     * false.
     */
    public static boolean isAtBottom(RecyclerView recycleView) {
        boolean isAtBottom = false;
        if (recycleView == null || recycleView.getAdapter() == null || recycleView.getLayoutManager() == null) {
            return isAtBottom;
        }

        int itemCount = recycleView.getAdapter().getItemCount();
        int lastVisibleItemPosition = getLastVisiblePosition(recycleView.getLayoutManager());
        View lastChildView = recycleView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);

        if (itemCount > 0 && (lastVisibleItemPosition >= itemCount - 1)) {
            if (lastChildView != null && lastChildView.getParent() != null) {
                isAtBottom = (lastChildView.getBottom() <= ((View)lastChildView.getParent()).getHeight());
            }
        }
        return isAtBottom;
    }

    public static int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        return -1;
    }

    /**
     * Needs the item at position 0 to be visible and its top exactly at 0. An unsupported layout
     * manager yields position -1 and therefore false.
     */
    public static boolean isAtTop(RecyclerView recycleView) {
        boolean isAtTop = false;
        if (recycleView == null || recycleView.getLayoutManager() == null) {
            return isAtTop;
        }

        int firstVisibleItemPosition = getFirstVisiblePosition(recycleView.getLayoutManager());
        View firstChildView = recycleView.getLayoutManager().findViewByPosition(firstVisibleItemPosition);

        return (firstVisibleItemPosition == 0) &&
                (firstChildView != null && firstChildView.getTop() == 0);
    }

    /**
     * Tries the internal dimension class by reflection first. Any failure there falls back to the
     * public "status_bar_height" identifier, and 0 is returned when both fail.
     */
    @SuppressLint("PrivateApi")
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight1 = 0;
        try {
            //根据资源ID获取响应的尺寸值
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // An instance is created only so Field.get has a receiver.
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            if (obj != null && field != null) {
                Object value = field.get(obj);
                if (value != null) {
                    // The field value is a resource id; it is parsed from its string form before
                    // the pixel size is looked up.
                    int resourceId = Integer.parseInt(value.toString());
                    return context.getResources().getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception e) {
            // fall back to the public resource identifier below
        }
        //获取status_bar_height资源的ID
        if (context != null) {
            Resources r = context.getResources();
            int resourceId = r.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight1 = r.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight1;
    }

    // 检测是否刘海屏
    public static boolean isNotchPhone(Activity activity) {
        int miuiNotch = 0;
        // The system property is read only when the manufacturer string matches exactly; a value
        // of 1 counts as a notch.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                Class<?> systemProperties = activity.getClassLoader().loadClass("android.os.SystemProperties");
                miuiNotch = (Integer) systemProperties.getMethod("getInt", String.class, int.class)
                        .invoke(systemProperties, new String("ro.miui.notch"), new Integer(0));
            } catch (Exception e) {
                e.printStackTrace();
                miuiNotch = 0;
            }
        }
        if (miuiNotch == 1) {
            return true;
        }
        boolean huaweiNotch;
        try {
            Class<?> hwNotchSizeUtil = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            huaweiNotch = (Boolean) hwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(hwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
            huaweiNotch = false;
        }
        if (huaweiNotch || activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            return true;
        }
        boolean vivoNotch;
        try {
            Class<?> ftFeature = activity.getClassLoader().loadClass("android.util.FtFeature");
            vivoNotch = (Boolean) ftFeature.getMethod("isFeatureSupport", int.class).invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
            vivoNotch = false;
        }
        if (vivoNotch || "V1938CT".equalsIgnoreCase(Build.MODEL)) {
            return true;
        }
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later this branch changes the window even when the method then
                // returns false. It adds stable, fullscreen and immersive-sticky flags and sets
                // short-edges cutout mode. Root insets are null before the view is attached, which
                // makes the result false.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes the system screen-off timeout in milliseconds. Without permission to write settings
     * the SecurityException is swallowed, so the call silently has no effect.
     */
    public static void setScreenOffTimeout(Context context, int timeout) {
        try {
            Settings.System.putInt(context.getContentResolver(), "screen_off_timeout", timeout);
        } catch (NumberFormatException | SecurityException e) {}
    }

    /**
     * Returns 0 when no context has ever been available to fill displayMetrics.
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        initDisplayMetrics(context);
        if (displayMetrics != null) {
            width = displayMetrics.widthPixels;
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        int height = 0;
        initDisplayMetrics(context);
        if (displayMetrics != null) {
            height = displayMetrics.heightPixels;
        }
        return height;
    }

    public static String getAccountId() {
        return WalletUrlBuilder.getInstance().accountId;
    }

    /**
     * Synchronized lazy creation gives one runner per process. The volatile field lets direct
     * readers of sessionInstance see the published object.
     */
    public static synchronized ShelfCommandRunner getSessionRunner() {
        if (sessionInstance == null) {
            sessionInstance = new ShelfCommandRunner();
        }
        return sessionInstance;
    }

    /**
     * Same lazy single-instance pattern as getSessionRunner, guarded by the class lock.
     */
    public static synchronized ServiceConfigProvider getSharedManager() {
        if (sharedManager == null) {
            sharedManager = new ServiceConfigProvider();
        }
        return sharedManager;
    }

    /**
     * Cached once and never refreshed, so later configuration changes are not picked up here.
     */
    public static void initDisplayMetrics(Context context) {
        if (displayMetrics == null) {
            if (context == null) {
                return;
            }
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: density 3 and 2.4 dp
     * gives 7.2 + 0.5 = 7.7, so 7. Without metrics the scale is 0 and the result is 0.
     */
    public static int dpToPx(Context context, float dipValue) {
        initDisplayMetrics(context);
        float scale = 0;
        if (displayMetrics != null) {
            scale = displayMetrics.density;
        }
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Uses only the low byte of each of the first four chars, least significant first. Example:
     * {0x01, 0x02, 0, 0} gives 0x0201 = 513. Arrays shorter than four give 0, and a fourth byte
     * with its top bit set makes the result negative.
     */
    public static int readLittleEndianInt(char[] bytes) {
        return (bytes != null && bytes.length >= 4) ? (bytes[0] & 0xff) + ((bytes[1] & 0xff) << 8) + ((bytes[2] & 0xff) << 16) + ((bytes[3] & 0xff) << 24) : 0;
    }

    /**
     * Strips one leading and one trailing quote, straight or curly. It returns true as soon as any
     * char falls outside the CJK ideograph range 0x4E00–0x9FA5. Otherwise it returns false for up
     * to five ideographs and true for more. Examples: "你好" gives false, "abc" gives true, and an
     * empty string gives false. A null string throws.
     */
    public static boolean isChineseSentence(String content) {
        boolean result = true;
        if(content.startsWith("“") || content.startsWith(("\""))) {
            content = content.substring(1);
        }
        if(content.endsWith("”") || content.endsWith("\"")) {
            content = content.substring(0,content.length() - 1);
        }
        int count = 0;
        for (int i = 0; i < content.length(); i++) {
            char ch = content.charAt(i);
            if (!(ch >= 0x4e00 && ch <= 0x9fa5)) {
                return true;
            }
            count ++;
        }
        if(count <= 5) {
            return false;
        }
        if(count <= 5) {
            return false;
        }
        return result;
    }

    /**
     * Only the one listed name maps to a resource; every other string gives -1.
     */
    public static int getColorResId(String prefColor) {
        if(prefColor.equals("R.color.GC1")) {
            return com.example.novelaarmerge.R.color.GC1;
        }
        return -1;
    }

    public static int getIdResId(String idName) {
        if (idName.equals("R.id.msg_center_tab_title_id")) {
            return com.example.novelaarmerge.R.id.msg_center_tab_title_id;
        }
        return -1;
    }

    /**
     * Private-mode preferences, shared by every caller that passes the same name.
     */
    public static SharedPreferences getPrefs(Context context, String prefName) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Doubles red, green and blue and keeps alpha. ColorMatrix output is clamped to 0–255, so a
     * channel of 100 becomes 200 and one of 200 becomes 255.
     */
    public static ColorMatrixColorFilter createDoubleBrightnessFilter(){
        float[] array = {
                2.0f, 0, 0, 0, 0,
                0, 2.0f, 0, 0, 0,
                0, 0, 2.0f, 0, 0,
                0, 0, 0, 1.0f, 0
        };

        return new ColorMatrixColorFilter(array);
    }

    /**
     * Each colour channel is replaced by alpha times the source alpha, and alpha is kept. Example:
     * for an opaque pixel (A = 255), alpha 1 yields white, 0 yields black, and 0.5 yields about
     * 128 in each channel.
     */
    public static ColorMatrixColorFilter createAlphaFilter(float alpha){
        float[] array = {
                0.0f, 0, 0, alpha, 0,
                0, 0, 0, alpha, 0,
                0, 0, 0.0f, alpha, 0,
                0, 0, 0, 1.0f, 0
        };

        return new ColorMatrixColorFilter(array);
    }

    /**
     * Only forwards both flags to ThemeUtils2.setNightMode.
     */
    public static void applyAudioState(boolean state, boolean fromUserAction){
        ThemeUtils2.setNightMode(state, fromUserAction);
    }

    /**
     * Day mode picks the light style and every other mode the night style. The inflater is cloned
     * from the original context into the themed wrapper, and null is returned for a null context.
     */
    public static LayoutInflater createThemedInflater(Context context, BMenuView.AlphaMode theme) {
        if(context == null) {return null;}
        Context themedContext = new ContextThemeWrapper(context, theme == BMenuView.AlphaMode.Day ? com.example.novelaarmerge.R.style.bdreader_fast_scroll_thumb_light : com.example.novelaarmerge.R.style.bdreader_fast_scroll_thumb_night);
        return LayoutInflater.from(context).cloneInContext(themedContext);
    }

    /**
     * Pads single digits with "0" and highlights the minute and second digits with
     * rounded-background spans. Example: 5 and 5 give "试听倒计时 05 : 05 ， …". indexOf finds the
     * minutes at 6–8 and lastIndexOf finds the seconds at 11–13, so equal values still land on
     * separate spans. Each span covers exactly two characters from its found index.
     */
    public static SpannableString buildCountdownText(int minute, int second, boolean isDay) {
        String minuteString;
        String secondString;

        if (minute < 10) {
            minuteString = StringUtils3.concatPrefix("0", minute);
        } else {
            minuteString = StringUtils3.concatPrefix("", minute);
        }

        if (second < 10) {
            secondString = StringUtils3.concatPrefix("0", second);
        } else {
            secondString = StringUtils3.concatPrefix("", second);
        }

        String sTime = "试听倒计时 " + minuteString + " : " + secondString + " ， " + "开通VIP立享畅听特权";
        int minute_left = sTime.indexOf(minuteString);
        int minute_right = minute_left + 2;
        int second_left = sTime.lastIndexOf(secondString);
        int second_right = second_left + 2;


        // Day mode uses an opaque white background and lighter grey text. Otherwise the background
        // is half-transparent white with darker text.
        int mBgColor = isDay ? 0xFFFFFFFF : 0x80FFFFFF;
        int mTextColor = isDay ? 0xFF999999 : 0xFF444444;
        SpannableString spannText = new SpannableString(sTime);
        RoundBgSpan spanHour = new RoundBgSpan(Color.WHITE, dpToPx(LayoutUtils.getContext(), 2.4f), 13, mBgColor, mTextColor);
        spannText.setSpan(spanHour, minute_left, minute_right, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RoundBgSpan spanMin = new RoundBgSpan(Color.WHITE, dpToPx(LayoutUtils.getContext(), 2.4f), 13, mBgColor, mTextColor);
        spannText.setSpan(spanMin, second_left, second_right, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannText;
    }

    /**
     * Identifier-only variant of getStatusBarHeight, with no reflection. It returns 0 when
     * resources are null or the id is not found.
     */
    public static int getStatusBarHeightFromResources(Resources resources){
        int statusBarHeight1 = 0;
        //获取status_bar_height资源的ID
        int resourceId = 0;
        if (resources != null) {
            resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight1 = resources.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight1;
    }

    /**
     * Null subscribers are ignored; otherwise the subscriber is removed from ThemeUtils2.
     */
    public static void unregisterObserver(Object subscriber){
        if(subscriber == null) {return;}
        ThemeUtils2.unregister(subscriber);
    }

    /**
     * The callback is wrapped in a DelegatingListener before registration. A null subscriber or
     * null callback registers nothing.
     */
    public static void registerObserver(Object subscriber, ThemeListener callback){
        if(subscriber == null || callback == null){
            return;
        }
        ThemeUtils2.register(subscriber, new DelegatingListener(callback));
    }

    /**
     * Same lazy pattern as getTtsEngine: the origin listener is created once from the book
     * provider and kept on the manager. The locator built here is not stored by this method, and
     * null is returned when no listener can be made.
     */
    public static ServiceLocator3 getAudioConfig(Context context) {
        ServiceLocator3 speechListener = ServiceLocator3.instance;
        if(speechListener == null) {
            ReaderManager rm = ReaderManager.getInstance(context);
            ResultCallback23 iBookCallback = rm.bookProvider;
            if (iBookCallback != null && rm.originListener == null) {
                rm.originListener = new TtsOriginListener(iBookCallback);
            }
            TtsOriginListener iTtsOriginListener = rm.originListener;
            if (iTtsOriginListener != null) {
                speechListener = new ServiceLocator3(iTtsOriginListener);
            }
        }
        return speechListener;
    }

    /**
     * On any failure while building the URL, the input is returned unchanged.
     */
    public static String resolveUrl(String url) {
        try {
            url = WalletUrlBuilder.getInstance().build(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Maps by ordinal, so it depends on Placement's declaration order; reordering its constants
     * silently changes the result. Ordinals 0, 2, 3 and 4 have their own targets. Ordinal 1, any
     * other ordinal and null all become PLAIN_OFFLINE.
     */
    public static ReadType toStorageType(Placement protoBookType) {
        if(protoBookType != null) {
            int ordinal = protoBookType.ordinal();
            if (ordinal == 0) {
                return ReadType.ORGANIZED_ONLINE;
            }
            if (ordinal == 2) {
                return ReadType.ORGANIZED_OFFLINE;
            }
            if (ordinal == 3) {
                return ReadType.ORGANIZED_MIXTURE;
            }
            if (ordinal == 4) {
                return ReadType.LOCAL_TXT;
            }
        }
        return ReadType.PLAIN_OFFLINE;
    }

    /**
     * Ordinal-based inverse of toStorageType. Ordinal 1, unknown ordinals and null all become
     * PLAIN_LOCAL.
     */
    public static Placement toLocalType(ReadType bookType) {
        if(bookType != null) {
            int ordinal = bookType.ordinal();
            if (ordinal == 0) {
                return Placement.ORGANIZED_REMOTE;
            }
            if (ordinal == 2) {
                return Placement.ORGANIZED_LOCAL;
            }
            if (ordinal == 3) {
                return Placement.ORGANIZED_MIXTURE;
            }
            if (ordinal == 4) {
                return Placement.LOCAL_TXT;
            }
        }
        return Placement.PLAIN_LOCAL;
    }

    /**
     * Returns null unless book id, language and read type are all present. Each assignment also
     * sets its presence bit (1 name, 2 identifier, 4 scope). Invalid chapters are skipped rather
     * than failing the whole book. Example: a chapter with offset 0 and length 500 is kept, while
     * one with length 0 is dropped.
     */
    public static RemoteBatch toProtoBook(ModelManager cd) {
        if(cd == null) { return null;}
        if(TextUtils.isEmpty(cd.bookId) || TextUtils.isEmpty(cd.language) || cd.readType == null) { return null;}
        OrganizationBuilder endlog = RemoteBatch.newBuilder();
        String title = cd.bookId;
        Objects.requireNonNull(title);
        endlog.bitField |= 1;
        endlog.name = title;
        String description = cd.language;
        Objects.requireNonNull(description);
        endlog.bitField |= 2;
        endlog.identifier = description;
        Placement storageType = toLocalType(cd.readType);
        Objects.requireNonNull(storageType);
        endlog.bitField |= 4;
        endlog.scope = storageType;
        for(int i = 0; i < cd.modelList.size(); i++) {
            ChapterPosition model = cd.getModel(i);
            // A chapter needs a site, a non-negative offset, a positive length and a book type.
            // The source site is the only optional field and sets bit 8 only when present.
            if(model == null || TextUtils.isEmpty(model.modelSite) || model.chapterOffset < 0 || model.chapterLength <= 0 || model.bookType == null) { continue;}
            RemoteItemBuilder builder = RemoteItem.newBuilder();
            builder.bitField |= 1;
            builder.chapterOffset = model.chapterOffset;
            builder.bitField |= 2;
            builder.chapterLength = model.chapterLength;
            String chapterTitle = model.modelSite;
            Objects.requireNonNull(chapterTitle);
            builder.bitField |= 4;
            builder.chapterTitle = chapterTitle;
            if(!TextUtils.isEmpty(model.sourceSite)) {
                String sourceSite = model.sourceSite;
                Objects.requireNonNull(sourceSite);
                builder.bitField |= 8;
                builder.chapterAuxInfo = sourceSite;
            }
            Placement chapterStorageType = toLocalType(model.bookType);
            Objects.requireNonNull(chapterStorageType);
            builder.bitField |= 0x10;
            builder.chapterStorageType = chapterStorageType;
            RemoteItem item = builder.buildPartial();
            // memoized initialization state: -1 unknown, 1 initialized
            byte itemState = item.memoizedIsInitialized;
            boolean itemInitialized;
            // No required-field check runs here: an unknown state (-1) is recorded as initialized,
            // so the throw below fires only for a state already stored as something other than 1.
            if (itemState == -1) {
                item.memoizedIsInitialized = 1;
                itemInitialized = true;
            } else {
                itemInitialized = itemState == 1;
            }
            if (!itemInitialized) {
                throw ProtoErrors.newUninitialized(item);
            }
            // The item list must be made mutable before each add.
            endlog.ensureItemsMutable();
            endlog.items.add(item);
        }
        RemoteBatch book = endlog.buildPartial();
        byte bookState = book.memoizedIsInitialized;
        boolean bookInitialized;
        if (bookState == -1) {
            book.memoizedIsInitialized = 1;
            bookInitialized = true;
        } else {
            bookInitialized = bookState == 1;
        }
        if (!bookInitialized) {
            throw ProtoErrors.newUninitialized(book);
        }
        return book;
    }

    /**
     * Stricter than toProtoBook: any chapter without a name or read type, or a non-plain-offline
     * chapter without an id, makes the whole batch null. Plain-offline chapters without an id are
     * stored with an empty label. versionTag must be non-null, or requireNonNull throws.
     */
    public static RecordBatch toProtoBatch(TextModelList info) {
        ReaderLog.warn("extraWarning", "extraInfo used in ReaderProtoManager.parseObject");
        if(info == null){ return null;}
        if(TextUtils.isEmpty(info.modelId) || info.readType == null){ return null;}
        RecordBatchBuilder bookEnterBuilder = RecordBatch.newBuilder();
        String name = info.modelId;
        Objects.requireNonNull(name);
        bookEnterBuilder.bitField |= 1;
        bookEnterBuilder.name = name;
        if(!TextUtils.isEmpty(info.description)){
            String description = info.description;
            Objects.requireNonNull(description);
            bookEnterBuilder.bitField |= 2;
            bookEnterBuilder.description = description;
        }
        Placement state = toLocalType(info.readType);
        Objects.requireNonNull(state);
        bookEnterBuilder.bitField |= 4;
        bookEnterBuilder.state = state;
        bookEnterBuilder.bitField |= 8;
        bookEnterBuilder.enabled = info.enabled;
        for (int i = 0; i < info.chapters.size(); i++) {
            Chapter model = info.getChapter(i);
            ReadType type = model.readType;
            if(TextUtils.isEmpty(model.chapterName) || type == null){
                return null;
            }
            if(type != ReadType.PLAIN_OFFLINE && TextUtils.isEmpty(model.chapterId)) {
                return null;
            }
            RecordBuilder builder = Record.newBuilder();
            String label = model.chapterId == null ? "" : model.chapterId;
            Objects.requireNonNull(label);
            builder.bitField |= 1;
            builder.label = label;
            String title = model.chapterName;
            Objects.requireNonNull(title);
            builder.bitField |= 2;
            builder.title = title;
            if(!TextUtils.isEmpty(model.extraInfo)) {
                String note = model.extraInfo;
                Objects.requireNonNull(note);
                builder.bitField |= 4;
                builder.note = note;
            }
            Placement status = toLocalType(model.readType);
            Objects.requireNonNull(status);
            builder.bitField |= 8;
            builder.status = status;
            // The value from resolveEncryptType is stored in the offset field under bit 0x20,
            // while the revision uses bit 0x10.
            int offset = model.resolveEncryptType();
            builder.bitField |= 0x20;
            builder.offset = offset;
            String revision = model.versionTag;
            Objects.requireNonNull(revision);
            builder.bitField |= 0x10;
            builder.revision = revision;
            Record record = builder.buildPartial();
            // memoized initialization state: -1 unknown, 1 initialized
            byte recordState = record.memoizedIsInitialized;
            boolean recordInitialized;
            if (recordState == -1) {
                record.memoizedIsInitialized = 1;
                recordInitialized = true;
            } else {
                recordInitialized = recordState == 1;
            }
            if (!recordInitialized) {
                throw ProtoErrors.newUninitialized(record);
            }
            // Records must be made mutable before each add, matching the item handling in
            // toProtoBook.
            bookEnterBuilder.ensureRecordsMutable();
            bookEnterBuilder.records.add(record);
        }
        RecordBatch batch = bookEnterBuilder.buildPartial();
        byte batchState = batch.memoizedIsInitialized;
        boolean batchInitialized;
        if (batchState == -1) {
            batch.memoizedIsInitialized = 1;
            batchInitialized = true;
        } else {
            batchInitialized = batchState == 1;
        }
        if (!batchInitialized) {
            throw ProtoErrors.newUninitialized(batch);
        }
        return batch;
    }

    /**
     * Requires the title bit (1), a non-empty title and the kind bit (4). The description is
     * copied only when bit 2 is set and its text is non-empty; otherwise the model keeps
     * ModelManager's default language. Entries missing bits 1, 2, 4 or 0x10, or with a negative
     * index, a non-positive capacity or an empty label, are skipped one by one.
     */
    public static ModelManager fromProtoBook(RemoteBatch book) {
        if(book == null || (book.bitField0 & 1) != 1 || TextUtils.isEmpty(book.getTitle()) || (book.bitField0 & 4) != 4 || book.kind == null) { return null;}
        ModelManager cd = new ModelManager();
        cd.bookId = book.getTitle();
        if((book.bitField0 & 2) == 2 && !TextUtils.isEmpty(book.getDescription())) {
            cd.language = book.getDescription();
        }
        cd.readType = toStorageType(book.kind);
        for (int i = 0; i < book.entries.size(); i++) {
            RemoteItem model = book.entries.get(i);
            if (model == null) {
                continue;
            }
            int bits = model.bitField0;
            if ((bits & 1) != 1 || model.index < 0 || (bits & 2) != 2 || model.capacity <= 0 || (bits & 0x10) != 0x10 || (bits & 4) != 4 || TextUtils.isEmpty(model.getLabel())) {
                continue;
            }
            String chapterAuxInfo = null;
            if ((model.bitField0 & 8) == 8 && !TextUtils.isEmpty(model.getDetail())) {
                chapterAuxInfo = model.getDetail();
            }
            // Passes null as the third argument; chapterAuxInfo is null unless bit 8 is set with
            // non-empty detail text.
            cd.addModel(model.index, model.capacity, null, toStorageType(model.getMode()), model.getLabel(), chapterAuxInfo);
        }
        return cd;
    }

    /**
     * Unlike fromProtoBook, this requires the description and enabled bits, and one bad record
     * rejects the whole batch. Only PLAIN_LOCAL records may carry an empty label.
     */
    public static TextModelList parseReaderProto(RecordBatch bookEnter) {
        if(bookEnter == null || (bookEnter.flags & 1) != 1 || TextUtils.isEmpty(bookEnter.getName()) || (bookEnter.flags & 2) != 2 || TextUtils.isEmpty(bookEnter.getDescription())
                || (bookEnter.flags & 4) != 4 || bookEnter.state == null || (bookEnter.flags & 8) != 8) {
            return null;
        }

        TextModelList info = new TextModelList();
        info.modelId = bookEnter.getName();
        info.description = bookEnter.getDescription();
        info.readType = toStorageType(bookEnter.state);
        info.enabled = bookEnter.enabled;
        for (int i = 0; i < bookEnter.records.size(); i++) {
            Record record = bookEnter.records.get(i);
            Placement storageType = record.status;
            int bits = record.flags;
            if((bits & 1) != 1 || (bits & 2) != 2 || TextUtils.isEmpty(record.getTitle())
                    || (record.flags & 8) != 8 || record.status == null){
                return null;
            }
            if(storageType != Placement.PLAIN_LOCAL && TextUtils.isEmpty(record.getLabel())){
                return null;
            }
            String chapter_author = null;
            if((record.flags & 4) == 4 && !TextUtils.isEmpty(record.getNote())) {
                chapter_author = record.getNote();
            }
            ReaderLog.warn("extraWarning", "extraInfo used in ReaderProtoManager.parsePb()");
            String label = record.getLabel();
            String title = record.getTitle();
            // The revision may still be raw bytes. It is decoded here and written back only when
            // the bytes are valid UTF-8, so later reads of valid data skip decoding.
            Object revisionValue = record.revision;
            String revision;
            if (revisionValue instanceof String) {
                revision = (String) revisionValue;
            } else {
                // cache the decoded text when the raw bytes are valid UTF-8
                Utf8Bytes revisionBytes = (Utf8Bytes) revisionValue;
                revision = revisionBytes.toUtf8String();
                if (revisionBytes.isValidUtf8()) {
                    record.revision = revision;
                }
            }
            // The record's offset is passed through, with -1L for the next numeric argument.
            info.addChapter(label, title, chapter_author, revision, record.offset, -1L, toStorageType(record.status));
        }
        return info;
    }

    /**
     * pageIndex is used as a chapter index: it becomes the start page's chapterIndex. The method
     * returns null for a negative index, no presenter, an empty page manager or a chapter whose
     * style is FAILED_NETWORK_DATA_ERROR. Any Throwable during layout is printed and also gives
     * null.
     */
    public static List<PageItem> loadChapterPages(PaintCanvas context, int pageIndex) {
        if(pageIndex < 0) {
            return null;
        }
        try {
            ReaderPresenter pv = (ReaderPresenter) AppHolder.instance;
            if(pv == null) {return null;}
            ChapterInfo data = pv.chapterInfo;
            ModelManager pm = ReaderUtility.getPageManager();
            if(pm == null || pm.modelList.size() == 0 || pm.getStyleAt(pageIndex) == LoadFailure.FAILED_NETWORK_DATA_ERROR){
                return null;
            }
            // The cursor starts at the formatted position (0, 0, 0), the beginning of the chapter.
            TextCursor startCursor = pm.createCursor(pageIndex, ModelManager.formatPosition(0, 0, 0));
            if(startCursor == null){return null;}
            PageItem startInfo = new PageItem();
            startInfo.chapterIndex = pageIndex;
            return buildChapterItems(context, data, pageIndex, startInfo, startCursor);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans blocks and lines in order and returns the offset of the first CharSlice found. It
     * returns 0 when there is none, which cannot be told apart from a real offset of 0.
     */
    public static int findFirstCountValue(List<ChapterBlock> list) {
        //获取第一个文字在章节中的偏移量
        int firstPageCount = 0;
        for (int i = 0; list != null && !list.isEmpty() && i < list.size(); i++) {
            ChapterBlock data = list.get(i);
            if (data != null && data.content != null && data.content.lines != null && !data.content.lines.isEmpty()) {
                List line = data.content.lines;
                for (int k = 0; k < line.size(); k++) {
                    ConstraintMode mode = (ConstraintMode) line.get(k);
                    if (mode != null && mode instanceof CharSlice) {
                        CharSlice textWord = (CharSlice) mode;
                        firstPageCount = textWord.offset;
                        return firstPageCount;
                    }
                }
            }
        }
        return firstPageCount;
    }

    /**
     * Mirror of findFirstCountValue, scanning blocks and lines from the end. The first CharSlice
     * met from the back gives the offset, and 0 is returned when none exists.
     */
    public static int findLastCountValue(List<ChapterBlock> list) {
        //获取最后一个文字在章节中的偏移量
        int firstPageCount = 0;
        if (list != null && !list.isEmpty()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ChapterBlock data = list.get(i);
                if (data != null && data.content != null && data.content.lines != null && !data.content.lines.isEmpty()) {
                    List line = data.content.lines;
                    for (int k = line.size() - 1; k >= 0; k--) {
                        ConstraintMode mode = (ConstraintMode) line.get(k);
                        if (mode != null && mode instanceof CharSlice) {
                            CharSlice textWord = (CharSlice) mode;
                            firstPageCount = textWord.offset;
                            return firstPageCount;
                        }
                    }
                }
            }
        }
        return firstPageCount;
    }

    /**
     * Lays out pages one by one. Each new page's start is copied from the previous page's end, so
     * pages cover the chapter without gaps or overlap. The loop stops only when a page's end
     * cursor reports end of chapter, so layoutItem must advance the end cursor on every call. A
     * null argument gives null.
     */
    public static List<PageItem> buildChapterItems(PaintCanvas context, ChapterInfo data, int pageIndex, PageItem startInfo, TextCursor sCursor) {
        if (data == null || context == null || startInfo == null || sCursor == null) {
            return null;
        }
        data.attachCanvas(context);
        List<PageItem> pageList = new ArrayList<>();
        PageItem pageInfo = startInfo;
        // Copies into startInfo's own start cursor, so the caller's cursor object is not shared
        // with the page.
        startInfo.start.copyFrom(sCursor);
        data.addItem(pageInfo);
        data.layoutItem(pageInfo, pageInfo.start, pageInfo.end);
        ModelManager pCacheManager = ReaderUtility.getPageManager();
        // Progress is filled only when the start cursor is attached and a page manager exists;
        // otherwise the page keeps its default progress.
        if (!pageInfo.start.isDetached() && pCacheManager != null) {
            pageInfo.progress = pCacheManager.getProgress(pageInfo.chapterIndex,
                    pCacheManager.getPositionString(pageInfo.chapterIndex, pageInfo.start));
        }
        // Each page is marked Ready right after layout, before it is added to the result list.
        pageInfo.state = ChapterComponent.Ready;
        pageList.add(pageInfo);

        while (!pageInfo.end.isEndOfChapter()) {
            PageItem infoTemp = new PageItem();
            infoTemp.chapterIndex = pageIndex;
            infoTemp.start.copyFrom(pageInfo.end);
            data.addItem(infoTemp);
            data.layoutItem(infoTemp, infoTemp.start, infoTemp.end);
            if (!pageInfo.start.isDetached() && pCacheManager != null) {
                infoTemp.progress = pCacheManager.getProgress(pageIndex,
                        pCacheManager.getPositionString(pageIndex, infoTemp.start));
            }
            infoTemp.state = ChapterComponent.Ready;
            pageInfo = infoTemp;
            pageList.add(pageInfo);
        }
        return pageList;
    }
    public static String wrapUrl(String arg0) {
        return arg0;
    }

    public static void trackEvent(app.reader.holder.ReaderEvent arg0, String arg1, String arg2) {
    }

    public static String normalizeUrl(String arg0) {
        return arg0;
    }

    public static String wrapLightUrl(String arg0) {
        return arg0;
    }
}

/*
 * Static helpers behind the novel reader: stored chapter catalogs, per-account preference records,
 * reward-video tips, text and file decoding, and intents or urls for novel pages. A book's catalog
 * is kept in two files in its cache directory, a parsed Envelope in bookdriectory.pb and a
 * semicolon-separated menu-<key>.txt. loadCatalog reads both and prefers the text file unless it
 * is empty, and toChapterSource turns the result into the reader's AdConfig4. Every catalog read
 * or write for a key takes that key's ReentrantReadWriteLock from fileLocks, created on demand
 * under lockMonitor, so writers such as updateCatalogLocked exclude readers of the same book.
 * Account records are JSON arrays in the default shared preferences, one object per account,
 * matched against StatsReporter2.getAccountOrDefault.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.message.ChapterInfo;
import app.message.ConfigRecord;
import app.message.Envelope;
import app.novel.bookshelf.NovelBookShelfManager;
import app.novel.core.business.tts.reward.data.TtsJiliData;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.reader.holder.ServiceHolder;
import app.common.ui.helper.ActivityTracker;

import com.baidu.searchbox.NativeBds;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelSpecialActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity;
import com.baidu.searchbox.story.DataServiceCallbackImpl;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.NovelStatisticListenerImpl;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NovelUtility
{
    /**
     * Log tag, set to "NovelUtility" in the static initializer; the debug logs below print only
     * when isDebug is true.
     */
    public static String TAG;
    public static final Map<Long, OfflineConfig> catalogCache;
    /**
     * Maps a book key to the lock shared by that book's catalog files. Every get-or-create happens
     * inside lockMonitor, so two threads asking for the same key at once get the same lock. Keys
     * are held weakly, so an entry can be dropped once no other reference to that key string
     * remains, and the next request then creates a new lock.
     */
    public static final Map<String, ReentrantReadWriteLock> fileLocks;
    /**
     * Held only while a lock is looked up or created, never while file work runs, so a slow write
     * on one book does not block lock lookups for other books.
     */
    public static final Object lockMonitor;
    /**
     * One of the three parts of buildSessionKey; all three must be non-empty for a key to be
     * built.
     */
    public static String channelId;
    public static String uidPrefix;
    public static String deviceId;
    /**
     * Compared against 2 by showRewardTip and checkVideoRewardState; when a callback is pending
     * and this is 2, the callback is told (2, 0) and no tip is shown.
     */
    public static int rewardState;
    /**
     * Copied once from AppEnvironment.isDebug when the class loads; it gates the debug log and
     * stack-trace output in the helpers below.
     */
    public static final boolean isDebug;
    /**
     * One-shot listener for the reward video result: showRewardTip and checkVideoRewardState
     * invoke it at most once and then set it to null, so a caller must set it again before each
     * video.
     */
    public static IntPairListener videoRewardCallback;

    /** The same for the reader engine's book, which carries the same extraJson. */
    public static long getLastUpdateTime(final core.core.reader.model.ReaderBook book) {
        // Answers 0 for a null book, for extraJson that is not JSON, and for a missing or
        // non-numeric last_update_time, since getLong throws in those cases and the exception is
        // caught.
        if (book == null) {
            return 0L;
        }
        try {
            return new JSONObject(book.extraJson).getLong("last_update_time");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0L;
    }

    /**
     * Reads last_update_time from the book info's extraJson, e.g. {"last_update_time":1500} gives
     * 1500. A null book, unparsable JSON or a missing or non-numeric key all give 0, because the
     * value keeps its initial 0 when getLong throws.
     */
    public static long getLastUpdateTime(final BookInfo bookInfo) {
        long lastUpdateTime = 0L;
        if (bookInfo == null) {
            return 0L;
        }
        final String extraJson = bookInfo.extraJson;
        try {
            lastUpdateTime = new JSONObject(extraJson).getLong("last_update_time");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return lastUpdateTime;
    }

    /**
     * Opens the reading-history page in the novel second page. The host comes from the
     * NOVEL_FE_HOST lookup, whose fixed default uses https or http as
     * StatsReporter2.isHttpsEnabled() says; the query carries a data JSON with the home page's
     * current fromaction. ReadHistoryTracker records the open only when starting the page did not
     * throw.
     */
    public static void openReadHistory(final Context context) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromaction", NovelHomeActivity.sFromAction);
            // The data JSON is appended as its toString() after "?&data=", and openNovelSecondPage
            // joins url and query with no separator of its own.
            openNovelSecondPage(context,
                    String.format("%s/boxnovel/readhistories",
                    StringLookup.lookupOrDefault("NOVEL_FE_HOST",
                    StatsReporter2.isHttpsEnabled() ? "https://boxnovel.baidu.com" : "http://boxnovel.baidu.com")),
                    "?&data=" + jsonObject);
            ReadHistoryTracker.getInstance().onOpen(context);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wires the reader singleton once. The null check on readerCallback skips the whole block on
     * later calls, so the callbacks are never replaced.
     */
    public static void initReaderManager() {
        final Context context = AppEnvironment.getContext();
        if (context != null && ReaderManager.getInstance(context).readerCallback == null) {
            final ReaderManager readerManager = ReaderManager.getInstance(context);
            // The application context is kept rather than the caller's, since these callbacks live
            // as long as the ReaderManager singleton.
            readerManager.readerCallback = new NovelCoreReaderManagerCallbackImpl(context.getApplicationContext());
            readerManager.bookProvider = new DataServiceCallbackImpl(context.getApplicationContext());
            readerManager.uiCallback = new ReaderUiCallback();
            readerManager.configProvider = ReaderConfigProvider.getInstance();
            readerManager.eventHandler = new ReaderEventHandler();
            readerManager.popupCallback = ReaderLifecycleDispatcher2.getInstance();
            readerManager.enabled = true;
            readerManager.debug = false;
            // The statistics listener is installed behind the same guard, so it too is set only
            // while readerCallback was still null.
            ServiceHolder.sInstance.service = new NovelStatisticListenerImpl(context.getApplicationContext());
        }
    }

    /**
     * Returns the callback initReaderManager installed; null before that call has run or when no
     * ReaderManager instance is returned.
     */
    public static BookHelper getCoreReaderCallback() {
        final ReaderManager instance = ReaderManager.getInstance(AppEnvironment.getContext());
        if (instance != null) {
            return instance.readerCallback;
        }
        return null;
    }

    /**
     * True only when the reader's scroll mode is 3 and the static ReaderManager.autoTurnEnabled
     * flag is set; a null manager or any other mode gives false. No account state is read.
     */
    public static boolean isSignedIn() {
        final ReaderManager instance = ReaderManager.getInstance(AppEnvironment.getContext());
        boolean e = false;
        if (instance != null) {
            if (instance.getScrollMode() == 3) {
                if (ReaderManager.autoTurnEnabled) {
                    e = true;
                }
            }
        }
        return e;
    }

    /**
     * Stored in the NovelPrefs created with an empty name, under key_novel_sign_in_link;
     * getSignInLink reads the same key and gives "" when nothing was saved.
     */
    public static void saveSignInLink(final String s) {
        new NovelPrefs("").putString("key_novel_sign_in_link", s);
    }

    public static String getSignInLink() {
        return new NovelPrefs("").getString("key_novel_sign_in_link", "");
    }

    /**
     * Creates the book's cache directory from getNovelCachePath as a side effect, so callers can
     * open the file for writing at once. Every reader and writer of the Envelope catalog gets its
     * path here, so the file name must stay exactly as written for stored files to be found.
     */
    public static File getBookDirectoryFile(final String s) {
        final File file = new File(getNovelCachePath(s));
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, "bookdriectory.pb");
    }

    /**
     * Writes the catalog as the text menu file under the key's write lock. False for a null
     * catalog, a null or empty key, or an exception reaching this method; saveCatalogFile catches
     * its own file errors, so true means no exception got here, not that bytes were written.
     */
    public static boolean saveCatalogSafely(final OfflineConfig offlineConfig, final String s) {
        boolean saved = false;
        if (offlineConfig == null) {
            return saved;
        }
        if (s == null) {
            return saved;
        }
        if (s.equals("")) {
            return saved;
        }
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            // Only the map lookup runs under the monitor; the returned write lock is taken after
            // leaving it.
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                writeLock = value.writeLock();
            }
            // Blocks until every reader and any other writer of this key has released the lock.
            writeLock.lock();
            saveCatalogFile(offlineConfig, s);
            saved = true;
        }
        catch (Exception ex) {
            if (NovelUtility.isDebug) {
                Log.e(NovelUtility.TAG, "error message : " + ex.getMessage());
            }
            ex.printStackTrace();
        }
        finally {
            // writeLock is still null only when something threw before the lock was fetched, and
            // then there is nothing to release.
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
        return saved;
    }

    /**
     * Same as updateCatalogLocked with b3 false, so in merge mode 1 the stored list is anchored by
     * its count or its last cid instead of by a backward search for s3.
     */
    public static boolean updateCatalogFile(final String s, final String s2, final String s3, final OfflineConfig offlineConfig, final int n, final boolean b, final boolean b2) {
        return updateCatalogLocked(s, s2, s3, offlineConfig, n, b, b2, false);
    }

    /**
     * True when the path NovelUtils2.getBookDir gives for this id exists and is a directory; no
     * permission check is made, unlike isBookDirAvailable.
     */
    public static boolean isBookDirExists(final long lng) {
        final String bookDir = NovelUtils2.getBookDir(lng);
        final File file = new File(bookDir);
        return file.exists() && file.isDirectory();
    }

    /**
     * Checks a different path, the one from NovelLogger.buildOfflineDataPath, and answers false
     * without touching the file system when storage permission is not granted.
     */
    public static boolean isBookDirAvailable(final long n) {
        final boolean storageGranted = NovelFileUtils.isStorageGranted();
        boolean available = false;
        if (storageGranted) {
            final File file = new File(NovelLogger.buildOfflineDataPath(n));
            if (file.exists() && file.isDirectory()) {
                available = true;
            }
        }
        return available;
    }

    /**
     * Picks where a book's cache lives: first an existing directory under the download_novel_cache
     * base path, then an existing one under a fixed external-storage path. If neither exists, or
     * the base path is empty, the location under the base path is returned. For key "42" with only
     * the external copy present, the external path ending in /42 comes back, while a new book gets
     * the base-path location.
     */
    public static String getNovelCachePath(final String s) {
        final String buildHashedPath = AppUtils2.getBasePath("download_novel_cache");
        if (!TextUtils.isEmpty(buildHashedPath)) {
            final String separator = File.separator;
            if (new File(StringUtils3.join(StringUtils3.newBuilder(buildHashedPath), separator, s)).exists()) {
                return StringUtils3.join(StringUtils3.newBuilder(buildHashedPath), separator, s);
            }
            final String buildStoragePath = AppUtils2.getExternalStoragePath("/baidu/searchbox/download_novel_cache");
            if (!TextUtils.isEmpty(buildStoragePath) && new File(StringUtils3.join(StringUtils3.newBuilder(buildStoragePath), separator, s)).exists()) {
                return StringUtils3.join(StringUtils3.newBuilder(buildStoragePath), separator, s);
            }
        }
        // The fallback is built from the base path again whether or not that directory exists;
        // getBookDirectoryFile and getChapterFile create it when needed.
        return StringUtils3.join(StringUtils3.newBuilder(AppUtils2.getBasePath("download_novel_cache")), File.separator, s);
    }

    /**
     * Same search order as getNovelCachePath, but over the download_chapter_cache directories;
     * StatsReporter2 is initialized before each of the three returns.
     */
    public static String getChapterCachePath(final String s) {
        final String buildHashedPath = AppUtils2.getBasePath("download_chapter_cache");
        if (!TextUtils.isEmpty(buildHashedPath)) {
            final String separator = File.separator;
            if (new File(StringUtils3.join(StringUtils3.newBuilder(buildHashedPath), separator, s)).exists()) {
                AppEnvironment.getContext();
                StatsReporter2.ensureInitialized();
                return StringUtils3.join(new StringBuilder().append(buildHashedPath), separator, s);
            }
            final String buildStoragePath = AppUtils2.getExternalStoragePath("/baidu/searchbox/download_chapter_cache");
            if (!TextUtils.isEmpty(buildStoragePath) && new File(StringUtils3.join(StringUtils3.newBuilder(buildStoragePath), separator, s)).exists()) {
                AppEnvironment.getContext();
                StatsReporter2.ensureInitialized();
                return StringUtils3.join(new StringBuilder().append(buildStoragePath), separator, s);
            }
        }
        final String fallbackPath = AppUtils2.getBasePath("download_chapter_cache");
        AppEnvironment.getContext();
        StatsReporter2.ensureInitialized();
        return StringUtils3.join(StringUtils3.newBuilder(fallbackPath), File.separator, s);
    }

    /**
     * The preference under key s holds a JSON array like [{"account":"a","showguide":true}].
     * Returns showguide of the first entry whose account equals the current one; false when the
     * preference is empty, no entry matches, or the text or an entry is malformed.
     */
    public static boolean hasAccountGuideShown(final Context context, final String s) {
        final String string = PreferenceManager.getDefaultSharedPreferences(context).getString(s, "");
        if (!TextUtils.isEmpty(string)) {
            final String accountOrDefault = StatsReporter2.getAccountOrDefault(null);
            try {
                final JSONArray jsonArray = new JSONArray(string);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject object = jsonArray.getJSONObject(i);
                    // Only the first matching entry counts; later entries for the same account are
                    // not read.
                    if (TextUtils.equals(accountOrDefault, object.getString("account"))) {
                        return object.getBoolean("showguide");
                    }
                }
            }
            catch (Throwable t) {
                if (NovelUtility.isDebug) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    public static void onAccountChanged(final String str, final String str2) {
    }

    /**
     * True for any non-null, non-empty s; the context is not read and no stored uid is compared.
     * The debug log prints the current uid as null.
     */
    public static boolean hasSwitchedAccount(final String s, final Context context) {
        StatsReporter2.ensureInitialized();
        final boolean hasChanged = s != null && !s.equals("");
        if (NovelUtility.isDebug) {
            Log.d(NovelUtility.TAG, "hasSwitchAccount currentUid " + (String) null + " ,uid " + s + " ret " + hasChanged);
        }
        return hasChanged;
    }

    /**
     * Makes sure the current account has an entry in the array under key s. Existing entries are
     * copied unchanged; when none matches, {"account":<current>,"showguide":false} is appended, so
     * an empty store becomes [{"account":"a","showguide":false}] for account "a". Malformed stored
     * text throws before the editor opens, so nothing is written.
     */
    public static void recordAccountGuide(final Context context, final String s) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String string = defaultSharedPreferences.getString(s, "");
        final String accountOrDefault = StatsReporter2.getAccountOrDefault(null);
        final JSONArray jsonArray = new JSONArray();
        try {
            boolean found = false;
            if (!TextUtils.isEmpty(string)) {
                final JSONArray jsonArray2 = new JSONArray(string);
                for (int i = 0; i < jsonArray2.length(); ++i) {
                    final JSONObject object = jsonArray2.getJSONObject(i);
                    // A match only sets the flag; the entry is copied as it is, so an existing
                    // showguide true is kept.
                    if (TextUtils.equals(accountOrDefault, object.getString("account"))) {
                        found = true;
                    }
                    jsonArray.put(object);
                }
            }
            if (!found) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", accountOrDefault);
                jsonObject.put("showguide", false);
                jsonArray.put(jsonObject);
            }
            final SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putString(s, jsonArray.toString());
            // apply() writes to disk in the background; SharedPreferences updates its in-memory
            // copy first, so a read right after sees the new array.
            edit.apply();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sets showguide on every entry for the current account, not only the first. When nothing is
     * stored under s, nothing is written, so recordAccountGuide must create the entry first for
     * this call to have an effect.
     */
    public static void setAccountGuideShown(final Context context, final String s, final boolean b) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String string = defaultSharedPreferences.getString(s, "");
        final String accountOrDefault = StatsReporter2.getAccountOrDefault(null);
        final JSONArray jsonArray = new JSONArray();
        try {
            if (!TextUtils.isEmpty(string)) {
                final JSONArray jsonArray2 = new JSONArray(string);
                for (int i = 0; i < jsonArray2.length(); ++i) {
                    final JSONObject object = jsonArray2.getJSONObject(i);
                    if (TextUtils.equals(accountOrDefault, object.getString("account"))) {
                        object.put("showguide", b);
                    }
                    jsonArray.put(object);
                }
                final SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                edit.putString(s, jsonArray.toString());
                edit.apply();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns a new JSON array text with the current account's status set to s2; nothing is
     * stored, the caller keeps the result. With s = [{"account":"a","status":"0"}], account "a"
     * and s2 "1" the result is [{"account":"a","status":"1"}]; for account "b" an entry
     * {"account":"b","status":"1"} is appended instead. s comes back unchanged when the service is
     * disabled or no account is known, and "" when s is malformed.
     */
    public static String updateAccountStatus(final Context context, final String s, final String s2) {
        if (!ServiceImpl.isEnabled(context)) {
            return s;
        }
        final String accountOrDefault = StatsReporter2.getAccountOrDefault(null);
        if (TextUtils.isEmpty(accountOrDefault)) {
            return s;
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            int found = 0;
            int matched;
            if (!TextUtils.isEmpty(s)) {
                final JSONArray jsonArray2 = new JSONArray(s);
                int i = 0;
                while (true) {
                    // matched is refreshed at the top of each pass, so after the loop it tells
                    // whether any entry matched.
                    matched = found;
                    if (i >= jsonArray2.length()) {
                        break;
                    }
                    final JSONObject object = jsonArray2.getJSONObject(i);
                    if (TextUtils.equals(accountOrDefault, object.getString("account"))) {
                        object.put("status", s2);
                        // found only ever becomes 1; every matching entry is updated and duplicate
                        // account entries are kept.
                        found |= 0x1;
                    }
                    jsonArray.put(object);
                    ++i;
                }
            }
            else {
                // Empty input means nothing matched, so the new account entry below becomes the
                // only one.
                matched = 0;
            }
            if (matched == 0) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", accountOrDefault);
                jsonObject.put("status", s2);
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        }
        catch (JSONException ex) {
            if (NovelUtility.isDebug) {
                ex.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Reads the status updateAccountStatus stored for the current account. "" when the service is
     * off, no account is known or the text is malformed; "0" when the text is empty or has no
     * entry for this account.
     */
    public static String getAccountStatus(final Context context, final String s) {
        if (!ServiceImpl.isEnabled(context)) {
            return "";
        }
        final String accountOrDefault = StatsReporter2.getAccountOrDefault(null);
        if (TextUtils.isEmpty(accountOrDefault)) {
            return "";
        }
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        try {
            final JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject object = jsonArray.getJSONObject(i);
                if (TextUtils.equals(accountOrDefault, object.getString("account"))) {
                    return object.getString("status");
                }
            }
            return "0";
        }
        catch (JSONException ex) {
            if (NovelUtility.isDebug) {
                ex.printStackTrace();
            }
            return "";
        }
    }

    /**
     * True when the array under key s has any entry for the current account, whatever its
     * showguide value, such as the entry recordAccountGuide creates; false on empty or malformed
     * data.
     */
    public static boolean hasAccountFlag(final Context context, final String s) {
        final String string = PreferenceManager.getDefaultSharedPreferences(context).getString(s, "");
        if (!TextUtils.isEmpty(string)) {
            final String accountOrDefault = StatsReporter2.getAccountOrDefault(null);
            try {
                final JSONArray jsonArray = new JSONArray(string);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    if (TextUtils.equals(accountOrDefault, jsonArray.getJSONObject(i).getString("account"))) {
                        return true;
                    }
                }
            }
            catch (Throwable t) {
                if (NovelUtility.isDebug) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * A null name leaves any stored name in place; apply() still runs with nothing changed.
     */
    public static void saveUserName(final Context context, final String s) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        if (s != null) {
            edit.putString("key_novel_user_name", s);
        }
        edit.apply();
    }

    /**
     * null until saveUserName has stored a name.
     */
    public static String getSavedUserName(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("key_novel_user_name", null);
    }

    public static String getCurrentUid() {
        return getUid();
    }

    /**
     * Takes the same per-key write lock as the catalog writers, so the delete cannot overlap
     * readCatalog reading this book's Envelope file. There is no catch: an exception reaches the
     * caller after the lock is released.
     */
    public static void deleteBookDirectoryFile(final String s) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                writeLock = value.writeLock();
            }
            writeLock.lock();
            final File bookDirectoryFile = getBookDirectoryFile(s);
            if (bookDirectoryFile.exists()) {
                bookDirectoryFile.delete();
            }
        }
        finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Uses the same key, and so the same lock, as deleteBookDirectoryFile; both catalog files of
     * one book are guarded by one lock.
     */
    public static void deleteChapterFile(final String s) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                writeLock = value.writeLock();
            }
            writeLock.lock();
            final File chapterFile = getChapterFile(s);
            if (chapterFile.exists()) {
                chapterFile.delete();
            }
        }
        finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * "" rather than null when no account is known.
     */
    public static String getCurrentUser() {
        AppEnvironment.getContext();
        return StatsReporter2.getAccountOrDefault("");
    }

    public static void resetPayState(final Context context, final boolean b) {
    }

    /**
     * Starts login with request code 1001 and source novel_personal; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context, such as the application context, start it.
     */
    public static void startLoginFromPersonal(final Context context) {
        StatsReporter2.ensureInitialized();
        final Intent intent = new Intent(context, ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1001);
        intent.putExtra("LOGIN_SOURCE", "novel_personal");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True until setTabIntroShown(false) is stored; both use the NovelPrefs with an empty name.
     */
    public static boolean shouldShowTabIntro() {
        return new NovelPrefs("").getBoolean("Key_novel_Tab_Introduce", true);
    }

    public static void setTabIntroShown(final boolean b) {
        new NovelPrefs("").putBoolean("Key_novel_Tab_Introduce", b);
    }

    /**
     * -1 when the private sp_novel preferences could not be opened, 0 when no level has been
     * stored.
     */
    public static int getFontLevel() {
        final SharedPreferences sharedPreferences = AppEnvironment.getContext().getSharedPreferences("sp_novel", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return -1;
        }
        return sharedPreferences.getInt("sp_font_level", 0);
    }

    /**
     * Stores the level that getFontLevel and getFontSize read back; nothing is written when the
     * preferences or editor is null.
     */
    public static void setFontLevel(final int i) {
        final SharedPreferences sharedPreferences = AppEnvironment.getContext().getSharedPreferences("sp_novel", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                edit.putInt("sp_font_level", i);
                edit.apply();
            }
        }
    }

    /**
     * One more than the stored now_text_size_sp value: stored 2 gives 3, and no stored value gives
     * the default 3 plus 1, that is 4. Only a null preferences object returns 3 without adding
     * one.
     */
    public static int getTextSizeLevel() {
        final SharedPreferences sharedPreferences = AppEnvironment.getContext().getSharedPreferences("sp_novel", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return 3;
        }
        return sharedPreferences.getInt("now_text_size_sp", 3) + 1;
    }

    /**
     * false when the NOVEL_SP_APP preferences object is missing or the flag was never set.
     */
    public static boolean isExternalNightMode() {
        final SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_APP").preferences;
        return preferences != null ? preferences.getBoolean("key_external_media_night_mode", false) : false;
    }

    /**
     * Stores the flag first, then passes it to ReaderHelper2.applyAudioState and, when a speech
     * controller exists, to its setNightMode, so isExternalNightMode already gives the new value
     * during those calls.
     */
    public static void applyNightMode(final boolean b) {
        SharedPrefs.getPrefs("NOVEL_SP_APP").putBoolean("key_external_media_night_mode", b);
        ReaderHelper2.applyAudioState(b, true);
        final SpeechController speechState = ReaderHelper2.speechState;
        if (speechState != null) {
            speechState.setNightMode(b);
        }
    }

    /**
     * Uses the application context's current configuration; true only for ORIENTATION_PORTRAIT, so
     * landscape and undefined both give false.
     */
    public static boolean isPortrait() {
        return AppEnvironment.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * True only when both offsets parse, the start is 0 or more and the end is strictly greater:
     * "0" and "10" pass, "5" and "5" fail, and a non-numeric or missing value fails through the
     * catch.
     */
    public static boolean isRangeValid(final AdInfo4 adInfo4) {
        if (adInfo4 != null) {
            final com.lanmelor.ConfigRecord extraData = adInfo4.extraData;
            if (extraData != null) {
                // The record's type and icon slots hold the content start and end offsets.
                final String classPathPrefix = extraData.type;
                final String name = extraData.icon;
                try {
                    final int int1 = Integer.parseInt(classPathPrefix);
                    if (Integer.parseInt(name) > int1 && int1 >= 0) {
                        return true;
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * True only when the ad info and its extra data exist, s is non-empty and adId splits on '|'
     * into exactly two parts; the second part is then matched against s by AdIdMatcher.matches.
     * "x|y" checks "y", while "x|y|z" and "x|" (split drops the trailing empty part) give false.
     */
    public static boolean matchesPayUrl(final AdInfo4 adInfo4, final String s) {
        if (adInfo4 != null && adInfo4.extraData != null && !TextUtils.isEmpty(s)) {
            final String adId = adInfo4.adId;
            if (TextUtils.isEmpty(adId)) {
                return false;
            }
            final String[] split = adId.split("\\|");
            if (split.length != 2) {
                return false;
            }
            return AdIdMatcher.matches(s, split[1]);
        }
        return false;
    }

    /** Saves the book's download record off the calling thread; s is only the caller's tag. */
    public static void postCatalogTask(final OnlineBookInfo onlineBookInfo, final String s) {
        BookDatabase2.getInstance().saveDownloadAsync(onlineBookInfo);
    }

    public static String getPlaceholderUrl(final long n) {
        AppEnvironment.getContext();
        StatsReporter2.ensureInitialized();
        return null;
    }

    /**
     * Looks the book up by id in the download store and returns the part of its txtId after the
     * first '_'. "abc_123" gives "123"; a txtId with no '_' comes back whole, since indexOf gives
     * -1 and the start becomes 0; "abc_" gives "". Any other record type, or an empty txtId, gives
     * "".
     */
    public static String getBookIdSuffix(final long n) {
        final BookRecord bookRecord = SearchBoxDownloadDao.getInstance().findBook(String.valueOf(n));
        if (!(bookRecord instanceof OnlineBookInfo)) {
            return "";
        }
        final OnlineBookInfo bookInfo = (OnlineBookInfo) bookRecord;
        if (bookInfo != null) {
            final String bookKey = bookInfo.txtId;
            if (!TextUtils.isEmpty(bookKey)) {
                final int start = bookKey.indexOf("_") + 1;
                if (start >= 0 && start < bookKey.length()) {
                    return bookKey.substring(start);
                }
            }
        }
        return "";
    }

    /**
     * Loads, merges and saves a book's catalog while holding the key's write lock for the whole
     * sequence, so two updates of one book cannot interleave their reads and writes. loadCatalog
     * and readCatalog take the read lock of the same ReentrantReadWriteLock inside this; that
     * works because the thread holding the write lock may also acquire the read lock. Any
     * exception gives false.
     */
    public static boolean updateCatalogLocked(final String s, final String s2, final String s3, final OfflineConfig offlineConfig, final int n, final boolean b, final boolean b2, final boolean b3) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                writeLock = value.writeLock();
            }
            writeLock.lock();
            final OfflineConfig mergeCatalogs = mergeCatalogs(loadCatalog(s), s3, offlineConfig, n, b, b2, b3);
            // Only a non-empty merge result is saved; a null or empty one returns false and leaves
            // both files as they were.
            if (mergeCatalogs != null && mergeCatalogs.getItems() != null && mergeCatalogs.getItems().size() != 0) {
                saveCatalogFile(mergeCatalogs, s);
                return true;
            }
            return false;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * With an empty s2 the Envelope file is deleted. Otherwise the file is parsed, the first item
     * whose name equals s2 is found, every item after it is removed and the file is rewritten:
     * names a, b, c, d with s2 "b" become a, b. When nothing matches, or the item list is null,
     * the file is left as it is and the result is still true. A missing file makes FileInputStream
     * throw, giving false.
     */
    public static boolean removeCatalogEntry(final String s, final String s2) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                writeLock = value.writeLock();
            }
            writeLock.lock();
            if (!TextUtils.isEmpty(s2)) {
                final Envelope parseFrom;
                // try-with-resources closes the input before the same file is opened for writing
                // below.
                try (FileInputStream in = new FileInputStream(getBookDirectoryFile(s))) {
                    parseFrom = Envelope.parseFrom(in);
                }
                final List<ConfigRecord> items = parseFrom.items;
                if (items != null) {
                    final int size = items.size();
                    int n = 0;
                    // Matching is by record name, not by cid.
                    while (n < size && !TextUtils.equals(items.get(n).getName(), s2)) {
                        ++n;
                    }
                    if (n != size) {
                        // drop every entry after the matching one
                        for (int i = size - 1; i > n; --i) {
                            items.remove(i);
                        }
                        // Opening the output truncates the file, and the whole Envelope, with the
                        // shortened list, is written back.
                        try (FileOutputStream out = new FileOutputStream(getBookDirectoryFile(s))) {
                            parseFrom.writeTo(out);
                        }
                    }
                }
            }
            else {
                final File bookDirectoryFile = getBookDirectoryFile(s);
                if (bookDirectoryFile.exists()) {
                    bookDirectoryFile.delete();
                }
            }
            return true;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
            return false;
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
            return false;
        }
        finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Writes the text catalog for key str, replacing the file's previous content. The first line
     * is str;label;count;priority;value;enabled;description;extra, followed by one line of twelve
     * ';'-separated fields per chapter. Values are written unescaped, so they must not contain ';'
     * or a line break. No lock is taken here; the callers in this class take the key's write lock
     * first.
     */
    public static void saveCatalogFile(final OfflineConfig offlineConfig, final String str) {
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // Opening the stream truncates any existing file; file errors below are logged and
                // swallowed rather than thrown to the caller.
                fileOutputStream = new FileOutputStream(getChapterFile(str));
                final StringBuilder sb = new StringBuilder();
                sb.append(str).append(";").append(offlineConfig.getLabel()).append(";").append(offlineConfig.getCount()).append(";").append(offlineConfig.getPriority()).append(";").append(offlineConfig.getValue()).append(";").append(offlineConfig.getEnabled()).append(";").append(offlineConfig.getDescription()).append(";").append(offlineConfig.getExtra());
                for (final ChapterItem chapterItem : offlineConfig.getItems()) {
                    // The eighth field is the chapter's cid, where OfflineConfig.fromFile reads it.
                    // The line separator comes from the system property, so the reader of this
                    // file must split on the same separator.
                    sb.append(System.getProperty("line.separator")).append(chapterItem.getCid()).append(";").append(chapterItem.getName()).append(";").append(chapterItem.getSize()).append(";").append(chapterItem.getWidth()).append(";").append(chapterItem.getVersion()).append(";").append(chapterItem.getPrice()).append(";").append(chapterItem.getPayStatus()).append(";").append(chapterItem.getCid()).append(";").append(chapterItem.getSourceId()).append(";").append(chapterItem.getCategory()).append(";").append(chapterItem.getStatus()).append(";").append(chapterItem.getExtra());
                }
                // String.getBytes() uses the platform default charset, which on Android is UTF-8.
                fileOutputStream.write(sb.toString().getBytes());
                fileOutputStream.flush();
            }
            catch (FileNotFoundException ex) {
                if (NovelUtility.isDebug) {
                    Log.e(NovelUtility.TAG, "error message : " + ex.getMessage());
                }
                ex.printStackTrace();
            }
            catch (IOException ex2) {
                if (NovelUtility.isDebug) {
                    Log.e(NovelUtility.TAG, "error message : " + ex2.getMessage());
                }
                ex2.printStackTrace();
            }
        }
        finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
        }
    }

    /**
     * The text catalog's path, menu-<key>.txt in the same cache directory as bookdriectory.pb; the
     * directory is created here if missing.
     */
    public static File getChapterFile(final String s) {
        final File file = new File(getNovelCachePath(s));
        if (!file.exists()) {
            file.mkdirs();
        }
        new Date();
        return new File(file, StringUtils3.joinParts("menu-", s, ".txt"));
    }

    /**
     * Returns the book's catalog. readCatalog first reads the Envelope file under its own read
     * lock; then, under the read lock again, the text file is read if it exists. The text catalog
     * wins unless it is empty while an Envelope catalog exists; with no text file, or one
     * readFromFile cannot return, the Envelope result comes back, which may be null. Any exception
     * gives null.
     */
    public static OfflineConfig loadCatalog(final String s) {
        final OfflineConfig catalogInner = readCatalog(s);
        ReentrantReadWriteLock.ReadLock readLock = null;
        try {
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                readLock = value.readLock();
            }
            readLock.lock();
            final File chapterFile = getChapterFile(s);
            if (chapterFile.exists()) {
                final OfflineConfig offlineConfigCatalogFromFile = OfflineConfig.readFromFile(chapterFile);
                if (offlineConfigCatalogFromFile != null) {
                    // Empty means a count of 0 or less and a null or empty item list; a text
                    // catalog with count 5 and no items still counts as non-empty.
                    final boolean emptyCatalog = offlineConfigCatalogFromFile.getCount() <= 0 && (offlineConfigCatalogFromFile.getItems() == null || offlineConfigCatalogFromFile.getItems().size() <= 0);
                    if (catalogInner != null && emptyCatalog) {
                        return catalogInner;
                    }
                    return offlineConfigCatalogFromFile;
                }
                else if (catalogInner != null) {
                    return catalogInner;
                }
            }
            return catalogInner;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        finally {
            if (readLock != null) {
                readLock.unlock();
            }
        }
    }

    /**
     * Parses bookdriectory.pb into a catalog. When parsing yields null, when there are no items,
     * or when the first item's width is 0, the file is deleted and null returned, so the next read
     * finds no file. A missing file or a read error gives null without deleting anything.
     */
    public static OfflineConfig readCatalog(final String s) {
        ReentrantReadWriteLock.ReadLock readLock = null;
        try {
            synchronized (NovelUtility.lockMonitor) {
                ReentrantReadWriteLock value = NovelUtility.fileLocks.get(s);
                if (value == null) {
                    value = new ReentrantReadWriteLock();
                    NovelUtility.fileLocks.put(s, value);
                }
                readLock = value.readLock();
            }
            readLock.lock();
            final File bookDirectoryFile = getBookDirectoryFile(s);
            if (!bookDirectoryFile.exists()) {
                return null;
            }
            final Envelope envelope;
            // The stream is closed before the checks below, so a delete acts on a file no longer
            // open here.
            try (FileInputStream in = new FileInputStream(bookDirectoryFile)) {
                envelope = Envelope.parseFrom(in);
            }
            if (envelope == null) {
                bookDirectoryFile.delete();
                return null;
            }
            if (envelope.items.size() <= 0) {
                bookDirectoryFile.delete();
                return null;
            }
            if (envelope.items.get(0).width == 0) {
                bookDirectoryFile.delete();
                return null;
            }
            return toCatalog(envelope);
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
            return null;
        }
        finally {
            if (readLock != null) {
                readLock.unlock();
            }
        }
    }

    /**
     * Wraps the chapters in a new catalog whose description is the current account ("" when none),
     * whose enabled flag is b2 and whose extra is the caller's. The count is set to the number of
     * items only when both b and b3 are false; otherwise it keeps OfflineConfig's default.
     */
    public static OfflineConfig createCatalog(final List<ChapterItem> items, final boolean b, final boolean b2, final boolean b3, final String extra) {
        final OfflineConfig offlineConfig = new OfflineConfig();
        offlineConfig.setItems(items);
        AppEnvironment.getContext();
        offlineConfig.setDescription(StatsReporter2.getAccountOrDefault(""));
        offlineConfig.setEnabled(b2);
        offlineConfig.setExtra(extra);
        if (!b && !b3) {
            offlineConfig.setCount(offlineConfig.getItems().size());
        }
        return offlineConfig;
    }

    // Lazy string fields are resolved and, when valid UTF-8, written back to the message
    public static OfflineConfig toCatalog(final Envelope envelope) {
        // A null envelope gives null; the header fields and every ConfigRecord are copied field by
        // field into a new catalog.
        if (envelope == null) {
            return null;
        }
        final OfflineConfig offlineConfig = new OfflineConfig();
        final Object key = envelope.key;
        String keyText;
        if (key instanceof String) {
            keyText = (String) key;
        }
        else {
            // Any field value that is not already a String is taken to be a LazyString.
            final LazyString lazy = (LazyString) key;
            keyText = lazy.getString();
            if (lazy.isValidUtf8()) {
                envelope.key = keyText;
            }
        }
        offlineConfig.setKey(keyText);
        final Object label = envelope.label;
        String labelText;
        if (label instanceof String) {
            labelText = (String) label;
        }
        else {
            final LazyString lazy = (LazyString) label;
            labelText = lazy.getString();
            if (lazy.isValidUtf8()) {
                envelope.label = labelText;
            }
        }
        offlineConfig.setLabel(labelText);
        // The envelope's count becomes the catalog count, and its numeric priority is stored as
        // text, e.g. 3 becomes "3".
        offlineConfig.setCount(envelope.count);
        final Object value = envelope.value;
        String valueText;
        if (value instanceof String) {
            valueText = (String) value;
        }
        else {
            final LazyString lazy = (LazyString) value;
            valueText = lazy.getString();
            if (lazy.isValidUtf8()) {
                envelope.value = valueText;
            }
        }
        offlineConfig.setValue(valueText);
        offlineConfig.setEnabled(envelope.enabled);
        offlineConfig.setPriority(String.valueOf(envelope.priority));
        final Object description = envelope.description;
        String descriptionText;
        if (description instanceof String) {
            descriptionText = (String) description;
        }
        else {
            final LazyString lazy = (LazyString) description;
            descriptionText = lazy.getString();
            if (lazy.isValidUtf8()) {
                envelope.description = descriptionText;
            }
        }
        offlineConfig.setDescription(descriptionText);
        final Object extra = envelope.extra;
        String extraText;
        if (extra instanceof String) {
            extraText = (String) extra;
        }
        else {
            final LazyString lazy = (LazyString) extra;
            extraText = lazy.getString();
            if (lazy.isValidUtf8()) {
                envelope.extra = extraText;
            }
        }
        offlineConfig.setExtra(extraText);
        final List<ChapterItem> items = new LinkedList<>();
        for (final ConfigRecord configRecord : envelope.items) {
            final ChapterItem chapterItem = new ChapterItem();
            // The chapter name comes from getName(), while the other text fields go through the
            // String-or-LazyString step below.
            chapterItem.setName(configRecord.getName());
            final Object subtitle = configRecord.subtitle;
            String subtitleText;
            if (subtitle instanceof String) {
                subtitleText = (String) subtitle;
            }
            else {
                final LazyString lazy = (LazyString) subtitle;
                subtitleText = lazy.getString();
                if (lazy.isValidUtf8()) {
                    configRecord.subtitle = subtitleText;
                }
            }
            chapterItem.setSubtitle(subtitleText);
            chapterItem.setSize(configRecord.size);
            chapterItem.setWidth(configRecord.width);
            final Object recordLabel = configRecord.label;
            String recordLabelText;
            if (recordLabel instanceof String) {
                recordLabelText = (String) recordLabel;
            }
            else {
                final LazyString lazy = (LazyString) recordLabel;
                recordLabelText = lazy.getString();
                if (lazy.isValidUtf8()) {
                    configRecord.label = recordLabelText;
                }
            }
            chapterItem.setLabel(recordLabelText);
            chapterItem.setTimestamp(configRecord.timestamp);
            chapterItem.setSequence(configRecord.sequence);
            final Object revision = configRecord.revision;
            String revisionText;
            if (revision instanceof String) {
                revisionText = (String) revision;
            }
            else {
                final LazyString lazy = (LazyString) revision;
                revisionText = lazy.getString();
                if (lazy.isValidUtf8()) {
                    configRecord.revision = revisionText;
                }
            }
            chapterItem.setRevision(revisionText);
            final Object title = configRecord.title;
            String titleText;
            if (title instanceof String) {
                titleText = (String) title;
            }
            else {
                final LazyString lazy = (LazyString) title;
                titleText = lazy.getString();
                if (lazy.isValidUtf8()) {
                    configRecord.title = titleText;
                }
            }
            chapterItem.setTitle(titleText);
            final Object hint = configRecord.hint;
            String hintText;
            if (hint instanceof String) {
                hintText = (String) hint;
            }
            else {
                final LazyString lazy = (LazyString) hint;
                hintText = lazy.getString();
                if (lazy.isValidUtf8()) {
                    configRecord.hint = hintText;
                }
            }
            chapterItem.setHint(hintText);
            // The record's count field becomes the chapter's status.
            chapterItem.setStatus(configRecord.count);
            items.add(chapterItem);
        }
        offlineConfig.setItems(items);
        if (items.size() > 0) {
            // lastCid is set only for a non-empty list, from StringUtils3.fromEnd(items, 1); an
            // empty envelope leaves it at the catalog's default.
            offlineConfig.setLastCid(StringUtils3.fromEnd(items, 1).getCid());
        }
        return offlineConfig;
    }

    /**
     * Converts a stored catalog into the reader's AdConfig4: one AdSlotInfo per chapter, in list
     * order, with the chapter's cid and name and a JSON {"sourceUrl":...} as its data. Null for a
     * null catalog or one with no items. The time taken is reported through ReaderStatsLogger, and
     * lastCid comes from StringUtils3.fromEnd(items, 1).
     */
    public static AdConfig4 toChapterSource(final OfflineConfig offlineConfig) {
        // Start time for the elapsed milliseconds reported and logged below.
        final long currentTimeMillis = System.currentTimeMillis();
        if (offlineConfig != null && offlineConfig.getItems().size() != 0) {
            if (NovelUtility.isDebug) {
                Log.d("ReaderStart", "transferCatalog FileCatalogInfo START --->");
            }
            final List<ChapterItem> items = offlineConfig.getItems();
            final String key = offlineConfig.getKey();
            // The catalog key and its isOptimized flag carry over to the chapter source, along
            // with the stored count.
            final AdConfig4 adConfig4 = new AdConfig4(key, offlineConfig.isOptimized(), null);
            adConfig4.count = offlineConfig.getCount();
            for (final ChapterItem chapterItem : items) {
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("sourceUrl", chapterItem.getSourceUrl());
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                final AdSlotInfo adSlotInfo = new AdSlotInfo(chapterItem.getCid(), chapterItem.getName(), jsonObject.toString());
                // Size and width go in as decimal strings, e.g. a size of 120 becomes "120".
                adSlotInfo.config = new com.lanmelor.ConfigRecord(chapterItem.getCid(), String.valueOf(chapterItem.getSize()), String.valueOf(chapterItem.getWidth()), chapterItem.getCategory(), chapterItem.getSourceId(), chapterItem.getTitle(), null);
                adSlotInfo.version = chapterItem.getVersion();
                adSlotInfo.type = chapterItem.getType();
                chapterItem.getPrice();
                chapterItem.getPayStatus();
                adSlotInfo.setExpireTime(chapterItem.getExpireTime());
                adSlotInfo.extra = chapterItem.getExtraData();
                adSlotInfo.imageUrl = chapterItem.getImageUrl();
                adSlotInfo.subtitle = chapterItem.getSubtitle();
                adConfig4.addItem(adSlotInfo);
            }
            // The elapsed milliseconds are sent as text together with the catalog key.
            ReaderStatsLogger.reportStat("start_reader_s3", "transfer_file2catalog", "" + (System.currentTimeMillis() - currentTimeMillis), key, "");
            final boolean debug = NovelUtility.isDebug;
            if (debug) {
                Log.d("ReaderStart", StringUtils3.newBuilder("transferCatalog  --->").append(System.currentTimeMillis() - currentTimeMillis).append("").toString());
            }
            offlineConfig.getDescription();
            if (items.size() > 0) {
                adConfig4.lastCid = StringUtils3.fromEnd(items, 1).getCid();
                if (debug) {
                    Log.d(NovelUtility.TAG, "transferCatalog FileCatalogInfo END");
                }
                return adConfig4;
            }
        }
        return null;
    }

    /**
     * Builds the catalog to store from the stored one (offlineConfig) and newly fetched chapters
     * (offlineConfig2), chosen by mode n. Mode 0 keeps only the new chapters; mode 1 appends them
     * after an anchor chapter whose cid is s; mode 2 keeps only the new chapters but carries
     * stored ranges over. Any other mode, a failed anchor check, or missing new items in modes 0
     * and 2 give null. offlineConfig2 must be non-null, and mode 1 also needs a non-null stored
     * catalog.
     */
    public static OfflineConfig mergeCatalogs(final OfflineConfig offlineConfig, final String s, final OfflineConfig offlineConfig2, final int n, final boolean b, final boolean b2, final boolean b3) {
        ChapterItem chapterItem = null;
        OfflineConfig result = null;
        List<ChapterItem> list2;
        // list2, the stored chapters, is used only by mode 2.
        if (offlineConfig != null && offlineConfig.getItems().size() > 0) {
            list2 = offlineConfig.getItems();
        }
        else {
            list2 = null;
        }
        final List<ChapterItem> items = offlineConfig2.getItems();
        // Mode 0 replaces the stored list outright; the stored catalog is not read.
        if (n == 0) {
            if (items == null) {
                return null;
            }
            result = createCatalog(items, b, b2, b3, offlineConfig2.getExtra());
        }
        else if (1 == n) {
            final String extra = offlineConfig2.getExtra();
            final List<ChapterItem> items2 = offlineConfig.getItems();
            if (items2 != null && items2.size() != 0) {
                final OfflineConfig list3 = new OfflineConfig();
                final int size = items2.size();
                // With b3 the stored list is searched from the end for cid s and everything after
                // the match is dropped; if the match has status 2 the count becomes its index plus
                // one, so a match at index 4 gives count 5. When nothing matches, match ends at -1
                // and the list is kept whole.
                if (b3) {
                    int last = size - 1;
                    int match;
                    for (match = last; match >= 0; match--) {
                        chapterItem = items2.get(match);
                        if (chapterItem != null && TextUtils.equals(s, chapterItem.getCid())) {
                            break;
                        }
                    }
                    if (match >= 0 && chapterItem != null) {
                        if (chapterItem.getStatus() == 2) {
                            list3.setCount(match + 1);
                        }
                        // Removing from the end backwards keeps the remaining indexes valid while
                        // the tail is cut.
                        for (; last > match; last--) {
                            items2.remove(last);
                        }
                    }
                    list3.setItems(items2);
                }
                else if (b) {
                    // With b the stored list must already end with cid s, otherwise null; the
                    // stored count is kept.
                    if (!TextUtils.equals(s, items2.get(size - 1).getCid())) {
                        return result;
                    }
                    list3.setItems(items2);
                    list3.setCount(offlineConfig.getCount());
                }
                else {
                    // Otherwise the stored count marks the anchor: the chapter at index count - 1
                    // must have cid s, and everything after it is dropped. Cids c1, c2, c3, c4
                    // with count 3 and s "c3" become c1, c2, c3 before the new chapters follow. A
                    // count above the list size gives null; the count must be at least 1, since 0
                    // makes get(-1) throw.
                    final int count = offlineConfig.getCount();
                    if (count > size || !TextUtils.equals(items2.get(count - 1).getCid(), s)) {
                        return result;
                    }
                    // Cut from the end backwards, as above, down to exactly count items.
                    for (int j = size - 1; j >= count; --j) {
                        items2.remove(j);
                    }
                    list3.setItems(items2);
                }
                // The new chapters go after the anchor; with the example above and a new chapter
                // c5 the result is c1, c2, c3, c5.
                items2.addAll(items);
                list3.setItems(items2);
                AppEnvironment.getContext();
                list3.setDescription(StatsReporter2.getAccountOrDefault(""));
                list3.setEnabled(b2);
                list3.setExtra(extra);
                // In the plain case the count then covers the whole list, 4 in that example; with
                // b or b3 the count set above is kept.
                if (!b && !b3) {
                    list3.setCount(items2.size());
                }
                result = list3;
            }
        }
        else if (2 == n) {
            if (items == null) {
                return null;
            }
            if (n == 2 && list2 != null && list2.size() != 0) {
                // Stored chapters indexed by cid; if two share a cid, the later one is the one
                // kept in the map.
                final HashMap<String, ChapterItem> hashMap = new HashMap<String, ChapterItem>();
                for (final ChapterItem next : list2) {
                    hashMap.put(next.getCid(), next);
                }
                // keep the previously stored range for chapters that arrived without one
                for (final ChapterItem chapterItem3 : items) {
                    // Removing from the map means only the first new chapter with a given cid can
                    // inherit a stored range.
                    final ChapterItem chapterItem4 = hashMap.remove(chapterItem3.getCid());
                    // A new chapter with size 0 and width 0 takes the stored size and width, and
                    // status 2, when the stored width is positive and its size is not negative.
                    // The one exception is a stored version "1" meeting a new version "0" with pay
                    // status 0; that chapter keeps its zero range. Stored c1 with size 100, width
                    // 200 and version "1" gives a new c1 with version "1" the values 100 and 200.
                    if (chapterItem4 != null && chapterItem4.getSize() >= 0 && chapterItem4.getWidth() > 0 && chapterItem3.getSize() == 0 && chapterItem3.getWidth() == 0 && (!chapterItem4.getVersion().equals("1") || !chapterItem3.getVersion().equals("0") || chapterItem3.getPayStatus() != 0)) {
                        chapterItem3.setSize(chapterItem4.getSize());
                        chapterItem3.setWidth(chapterItem4.getWidth());
                        chapterItem3.setStatus(2);
                    }
                }
            }
            // The carried-over ranges sit on the new chapter objects themselves, which
            // createCatalog then wraps.
            result = createCatalog(items, b, b2, b3, offlineConfig2.getExtra());
        }
        return result;
    }

    /**
     * Parses a decimal int; -1 for null, empty or unparsable text, so a real "-1" cannot be told
     * apart from a failure. " 12" with a leading space fails, since Integer.valueOf does not trim.
     */
    public static int parseIntSafe(final String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                return Integer.valueOf(s);
            }
            catch (NumberFormatException ex) {
                LogUtil.dumpStackTrace(NovelUtility.TAG);
            }
        }
        return -1;
    }

    /**
     * Same rule for floats: -1.0 for empty or unparsable text.
     */
    public static float parseFloatSafe(final String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                return Float.valueOf(s);
            }
            catch (NumberFormatException ex) {
                LogUtil.dumpStackTrace(NovelUtility.TAG);
            }
        }
        return -1.0f;
    }

    /**
     * Same rule for longs; several id helpers below delegate here, so an invalid id reads as -1.
     */
    public static long parseLongSafe(final String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                return Long.valueOf(s);
            }
            catch (NumberFormatException ex) {
                LogUtil.dumpStackTrace(NovelUtility.TAG);
            }
        }
        return -1L;
    }

    /**
     * Shows a two-button alert whose message is resource n. The negative button has a fixed label,
     * and its PayDialogCancelListener gets s3 and the activity; the positive button's
     * OfflinePayConfirmListener gets s, s2 and s3.
     */
    public static void showPayDialog(final Activity activity, final int n, final String s, final String s2, final String s3) {
        new BoxAlertDialog.Builder(activity).setNegativeButton("\u53d6\u6d88", new PayDialogCancelListener(s3, activity))
                .setPositiveButton(R.string.pay_dialog_positive_button_text,
                new OfflinePayConfirmListener(activity, s, s2, s3)).setTitle(R.string.pay_dialog_title)
                .setMessage(n).showDialog(true);
    }

    /**
     * Shows the toast for the last reward-video result stored under novel_eva_video_state and
     * resets that state to "unclick". "complete" maps to 0, "reward_not_complete" to 1,
     * "not_complete" to 2, and anything else, "unclick" included, to -1, which shows nothing. When
     * a callback is pending and rewardState is 2, only the callback is told and the method returns
     * before the state is read or reset.
     */
    public static void showRewardTip(final Context context) {
        final IntPairListener callback = NovelUtility.videoRewardCallback;
        int state = 2;
        String string = null;
        if (callback != null) {
            final int currentState = NovelUtility.rewardState;
            if (currentState == 2) {
                callback.onValuesChanged(currentState, 0);
                NovelUtility.videoRewardCallback = null;
                return;
            }
        }
        final String videoState = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).getString("novel_eva_video_state", "unclick");
        if (TextUtils.isEmpty(videoState)) {
            // Only an explicitly stored empty string returns here, before the reset; a missing
            // value reads as "unclick".
            return;
        }
        boolean showResumeTip = true;
        switch (videoState) {
            case "complete":
                state = 0;
                break;
            case "reward_not_complete":
                state = 1;
                break;
            case "not_complete":
                break;
            default:
                state = -1;
                break;
        }
        switch (state) {
            case 0: {
                string = context.getString(R.string.novel_video_complete);
                // A pending callback is told the current rewardState and cleared; the toast then
                // shows the fixed resume text set below instead of the complete tip.
                final IntPairListener pendingCallback = NovelUtility.videoRewardCallback;
                if (pendingCallback != null) {
                    pendingCallback.onValuesChanged(NovelUtility.rewardState, 0);
                    NovelUtility.videoRewardCallback = null;
                }
                else {
                    // Without a callback, the TTS reward for the current chapter (getLastCid)
                    // decides: if it grants more than 0 seconds and the stored expiry time is
                    // still ahead, BackgroundTask2 is posted one second later and the fixed resume
                    // text replaces the complete tip. A missing expiry reads as -1, which is never
                    // ahead, so the complete tip stays.
                    final TtsJiliData ttsData = TtsRewardRegistry.rewards.get(getLastCid());
                    if (ttsData != null && ttsData.rewardSeconds > 0L) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        final SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
                        if (currentTimeMillis < (preferences != null
                                ? preferences.getLong("key_legal_tts_reward_play_expire_time", -1L) : -1L)) {
                            // new Handler() binds to the calling thread's Looper, so this path
                            // must run on a thread that has one, such as the main thread.
                            new Handler().postDelayed(new BackgroundTask2(), 1000L);
                        }
                        else {
                            showResumeTip = false;
                        }
                    }
                    else {
                        showResumeTip = false;
                    }
                    if (!showResumeTip) {
                        break;
                    }
                }
                string = "\u89c2\u770b\u89c6\u9891\u5b8c\u6210\uff0c\u5f00\u59cb\u6717\u8bfb\u672c\u7ae0";
                break;
            }
            case 1: {
                string = context.getString(R.string.novel_no_ad_encourage_video_not_complete);
                break;
            }
            case 2: {
                string = context.getString(R.string.novel_video_not_complete);
                break;
            }
            default:
                break;
        }
        if (!TextUtils.isEmpty(string)) {
            ToastHelper.makeToast(context, string).show(false);
        }
        // Reset after every handled state, so each stored result produces its tip once.
        NovelSharedPrefHelper.setEvaVideoState("unclick");
    }

    /**
     * Same state decoding as showRewardTip, but returns whether the video was completed: true only
     * for "complete". A completed video also notifies and clears a pending callback and shows a
     * fixed tip; the two not-complete states show their resource tips and return false; an unknown
     * state returns false with no toast. The stored state is reset to "unclick" except on the
     * early returns.
     */
    public static boolean checkVideoRewardState(final Context context) {
        final IntPairListener callback = NovelUtility.videoRewardCallback;
        int state = 2;
        String tip = null;
        if (callback != null) {
            final int currentState = NovelUtility.rewardState;
            if (currentState == 2) {
                callback.onValuesChanged(currentState, 0);
                NovelUtility.videoRewardCallback = null;
                return false;
            }
        }
        final String videoState = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).getString("novel_eva_video_state", "unclick");
        if (TextUtils.isEmpty(videoState)) {
            return false;
        }
        boolean b = true;
        switch (videoState) {
            case "complete":
                state = 0;
                break;
            case "reward_not_complete":
                state = 1;
                break;
            case "not_complete":
                break;
            default:
                state = -1;
                break;
        }
        int n;
        switch (state) {
            case 0: {
                final IntPairListener pendingCallback = NovelUtility.videoRewardCallback;
                if (pendingCallback != null) {
                    pendingCallback.onValuesChanged(NovelUtility.rewardState, 0);
                    NovelUtility.videoRewardCallback = null;
                }
                tip = "\u5df2\u770b\u5b8c\u89c6\u9891\uff0c\u53ef\u7ee7\u7eed\u542c\u4e66";
                break;
            }
            case 1: {
                n = R.string.novel_no_ad_encourage_video_not_complete;
                tip = context.getString(n);
                b = false;
                break;
            }
            case 2: {
                n = R.string.novel_video_not_complete;
                tip = context.getString(n);
                b = false;
                break;
            }
            default:
                b = false;
                break;
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastHelper.makeToast(context, tip).show(false);
        }
        NovelSharedPrefHelper.setEvaVideoState("unclick");
        return b;
    }

    /**
     * True only when the chapter's cid has the form "a|b" and AdIdMatcher.matchesPair("a", "b")
     * accepts it; a null chapter, an empty cid or any other number of parts gives false.
     */
    public static boolean isPaidChapter(final ChapterItem chapterItem) {
        boolean paid = false;
        if (chapterItem != null && !TextUtils.isEmpty(chapterItem.getCid())) {
            final String[] split = chapterItem.getCid().split("\\|");
            if (split.length != 2) {
                return false;
            }
            paid = AdIdMatcher.matchesPair(split[0], split[1]);
        }
        return paid;
    }

    /**
     * Builds the page's info from the chapter info under the page name of the given adInfo4.
     */
    public static AdInfo4 createAdInfoForPage(final AdInfo4 adInfo4, final ChapterInfo chapterInfo) {
        return createCatalogFromInfo(adInfo4.pageName, chapterInfo);
    }

    /**
     * Builds an AdInfo4 for a chapter from the server's chapter info. When the banner text is not
     * blank and the title is non-empty, the banner is trimmed and the title goes through
     * decodeHexNovelText and is made to end with "\r\n"; otherwise both are used as received. The
     * data JSON is {"use_native_cache":false,"cid":<chapter id>,"status_code":"<status>"}, with
     * the status as text, and "" if building it throws.
     */
    public static AdInfo4 createCatalogFromInfo(final String s, final ChapterInfo chapterInfo) {
        String bannerText = chapterInfo.getBannerText();
        String s2 = chapterInfo.getTitle();
        if (!TextUtils.isEmpty(bannerText) && !TextUtils.isEmpty(bannerText.trim()) && !TextUtils.isEmpty(s2)) {
            bannerText = bannerText.trim();
            s2 = decodeHexNovelText(s2);
            if (!s2.endsWith("\r\n")) {
                s2 = StringUtils3.append(s2, "\r\n");
            }
        }
        String string;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("use_native_cache", false);
            jsonObject.put("cid", chapterInfo.getChapterId());
            jsonObject.put("status_code", String.valueOf(chapterInfo.getStatus()));
            string = jsonObject.toString();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            string = "";
        }
        final AdInfo4 catalog = new AdInfo4(chapterInfo.getChapterId(), bannerText, s2, string, chapterInfo.getStatus(), chapterInfo.getIndex());
        catalog.pageName = s;
        // Each optional field is copied only when non-empty, so an empty value leaves AdInfo4's
        // own default in place.
        if (!TextUtils.isEmpty(chapterInfo.getButtonIcon())) {
            catalog.imageUrl = chapterInfo.getButtonIcon();
        }
        if (!TextUtils.isEmpty(chapterInfo.getPayInfoUrl())) {
            catalog.detailUrl = chapterInfo.getPayInfoUrl();
        }
        if (!TextUtils.isEmpty(chapterInfo.getPayInfoUrl())) {
            catalog.detailUrl = chapterInfo.getPayInfoUrl();
        }
        if (!TextUtils.isEmpty(chapterInfo.getDetailText())) {
            catalog.extraText = chapterInfo.getDetailText();
        }
        final ChapterInfo.TextLink textLink = chapterInfo.getTextLink();
        // The text link becomes the ad channel entry only when its text is non-empty; its url and
        // pictures are passed as they come.
        if (textLink != null && !TextUtils.isEmpty(textLink.text)) {
            catalog.adChannel = new ConfigEntry(textLink.text, textLink.androidUrl, textLink.pic, textLink.picNight);
        }
        return catalog;
    }

    /**
     * Logs a tail click only when s2 is "readertail", then queues a ResourceLoadTask for s under
     * the name novel_reader_event; the result is true in every case.
     */
    public static boolean onReaderEvent(final Context context, final String s, final String s2) {
        if (TextUtils.equals(s2, "readertail")) {
            NovelStatsLogger.logReaderTailClick();
        }
        NovelShelfUtils.submitTask(new ResourceLoadTask(context, s), "novel_reader_event", 3);
        return true;
    }

    /**
     * Formats the time left until n as the prefix str plus counts and units; null when 60 seconds
     * or less remain, a time already past included. Minutes are whole minutes rounded down: under
     * an hour it is minutes only, under a day hours plus the remaining minutes through
     * appendRemainder, otherwise days, hours and minutes. With 26 hours 5 minutes left: 1565
     * minutes, 26 hours, remainder 5, giving 1 day, 2 hours and 5 minutes.
     */
    public static String formatRemainingTime(final String str, final long n) {
        final Context context = AppEnvironment.getContext();
        final long n2 = n - System.currentTimeMillis();
        if (n2 <= 60000L) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        final long n3 = n2 / 60000L;
        final String string = context.getResources().getString(R.string.novel_temp_free_minute);
        if (n3 < 60L) {
            return sb.append(str).append(n3).append(string).toString();
        }
        final long n4 = n3 / 60L;
        final long n5 = n3 - n4 * 60L;
        final String string2 = context.getResources().getString(R.string.novel_temp_free_hour);
        if (n4 < 24L) {
            return StringUtils3.appendRemainder(sb.append(str).append(n4).append(string2), n5, string);
        }
        final long n6 = n4 / 24L;
        return sb.append(str).append(n6).append(context.getResources().getString(R.string.novel_temp_free_day)).append(n4 - 24L * n6).append(string2).append(n5).append(string).toString();
    }

    /**
     * The value the reader manager gives for the "cid" query; showRewardTip uses it to find the
     * TTS reward.
     */
    public static String getLastCid() {
        return ReaderManager.getInstance(AppEnvironment.getContext()).queryText("cid");
    }

    /**
     * True only when both arguments are non-empty, a file exists at path s, and the download store
     * has no extra info for s2.
     */
    public static boolean isLocalFileReady(final String s, final String s2) {
        boolean ready = false;
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
            final boolean exists = new File(s).exists();
            final boolean noExtraInfo = TextUtils.isEmpty(SearchBoxDownloadDao.getInstance().getExtraInfo(s2));
            if (exists && noExtraInfo) {
                ready = true;
            }
        }
        return ready;
    }

    /**
     * The cuid from the speech controller's device info; when that field is empty, the
     * NovelUtils3.md5Hex value of the whole device-info JSON text instead. "" when there is no
     * controller or no device info.
     */
    public static String getDeviceCuid() {
        final SpeechController speechState = ReaderHelper2.speechState;
        if (speechState != null) {
            final JSONObject deviceInfo = speechState.getDeviceInfo();
            if (deviceInfo != null) {
                final String optString = deviceInfo.optString("cuid");
                if (!TextUtils.isEmpty(optString)) {
                    return optString;
                }
                return NovelUtils3.md5Hex(deviceInfo.toString().getBytes(), true);
            }
        }
        return "";
    }

    /**
     * Any string starting with "http", which also covers "https", opens in the light browser;
     * anything else goes to the app's scheme handler when the settings provide one. A null context
     * or empty url is only logged.
     */
    public static void openUrl(final Context context, final String s) {
        if (context == null || TextUtils.isEmpty(s)) {
            LogUtil.warn(NovelUtility.TAG, "openUrlCompat param is invalid");
            return;
        }
        if (s.startsWith("http") || s.startsWith("https")) {
            openLightBrowser(context, s);
            return;
        }
        final Marker7 serviceHandle = AppEnvironment.createSettings().serviceHandle;
        if (serviceHandle != null) {
            ((SchemeHandlerImpl) serviceHandle).openUrlInApp(context, s, true);
        }
    }

    /**
     * Passes the bytes through NativeBds.dae1 with the "novel_" prefix and reads the result as
     * UTF-8; null input or any failure, including one thrown by the native call, gives "".
     */
    public static String decodeNovelBytes(final byte[] array) {
        if (array == null) {
            return "";
        }
        try {
            return new String(NativeBds.dae1("novel_", array), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            if (NovelUtility.isDebug) {
                ex.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Turns a hex string into bytes and then into text through decodeNovelBytes. Empty input gives
     * "", while a hex conversion that returns null or throws gives the input back unchanged.
     */
    public static String decodeHexNovelText(final String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            final byte[] decodeHex = AppUtils2.hexToBytes(s.toCharArray());
            if (decodeHex == null) {
                return s;
            }
            return decodeNovelBytes(decodeHex);
        }
        catch (Exception ex) {
            if (NovelUtility.isDebug) {
                ex.printStackTrace();
            }
            return s;
        }
    }

    /**
     * Reads bytes s2 through s3 of file s, both ends inclusive: "10" and "19" read 10 bytes
     * starting at offset 10. null for an empty argument, non-numeric offsets, an end below the
     * start, a negative start, a missing file or an I/O error; "" when nothing could be read, as
     * when the start is at or past the end of the file. With b the buffer goes through
     * decodeNovelBytes instead of being read as UTF-8.
     */
    public static String readFileRange(final String s, final String s2, final String s3, final boolean b) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s2) || TextUtils.isEmpty(s3)) {
            return null;
        }
        final int int1;
        final int int2;
        try {
            int1 = Integer.parseInt(s2);
            int2 = Integer.parseInt(s3);
            if (int2 < int1 || int1 < 0) {
                return null;
            }
        }
        catch (Exception ex3) {
            return null;
        }
        final File file = new File(s);
        if (!file.exists()) {
            return null;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            final byte[] array = new byte[int2 - int1 + 1];
            randomAccessFile = new RandomAccessFile(file, "r");
            randomAccessFile.seek(int1);
            // A single read; near the end of the file it can return fewer bytes than asked for,
            // and only those make up the UTF-8 text.
            final int read = randomAccessFile.read(array);
            if (read <= 0) {
                return "";
            }
            String s4 = new String(array, 0, read, StandardCharsets.UTF_8);
            if (b) {
                s4 = decodeNovelBytes(array);
            }
            return s4;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        finally {
            ActivityTracker.closeQuietly(randomAccessFile);
        }
        return null;
    }

    /**
     * Reads a whole file as UTF-8, or through decodeNovelBytes when b is set. null for empty
     * arguments, a missing file, a directory, an empty file or an I/O error. The length is cast to
     * int, so the file must be smaller than 2 GB.
     */
    public static String readTextFile(final String s, final String s2, final boolean b) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s2)) {
            return null;
        }
        final File file = new File(s);
        if (!file.exists() || file.isDirectory() || file.length() <= 0L) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            final byte[] array = new byte[(int) file.length()];
            final int read = fileInputStream.read(array);
            if (b) {
                return decodeNovelBytes(array);
            }
            return new String(array, 0, read, StandardCharsets.UTF_8);
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        finally {
            ActivityTracker.closeQuietly(fileInputStream);
        }
        return null;
    }

    /**
     * Reads the whole file with one read and returns it as UTF-8; null on any exception.
     */
    public static String readFileAsString(final File file) {
        final byte[] array = new byte[Long.valueOf(file.length()).intValue()];
        try {
            final FileInputStream fileInputStream = new FileInputStream(file);
            fileInputStream.read(array);
            fileInputStream.close();
            return new String(array, "UTF-8");
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return null;
    }

    /**
     * The string at key s2 of the JSON object in s; "" for empty arguments, malformed JSON or a
     * missing key, since getString throws then.
     */
    public static String getJsonString(final String s, final String s2) {
        String string = "";
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
            try {
                string = new JSONObject(s).getString(s2);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Builds a javascript: url calling function str with a result object, e.g. cb and true give
     * javascript:cb({"status":"0","message":"success","data":{"hasWatched":true}}). str is
     * inserted as is, so it must be a valid script function name; "" if building the JSON throws.
     */
    public static String buildJsCallback(final String str, final boolean b) {
        final JSONObject jsonObject = new JSONObject();
        String script;
        try {
            jsonObject.put("status", "0");
            jsonObject.put("message", "success");
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("hasWatched", b);
            jsonObject.put("data", jsonObject2);
            script = "javascript:" + str + "(" + jsonObject + ")";
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            script = "";
        }
        return script;
    }

    /**
     * Builds the intent for a novel sub page from a parameter map, removing every key it reads
     * from the caller's map. url is required. pagetype "0" opens the second page, "1" the detail
     * page and "3" the special page; any other or missing value gives null.
     */
    public static Intent buildNovelIntent(final Context context, final HashMap<String, String> map) {
        if (map == null || map.size() <= 0) {
            return null;
        }
        final String url = map.remove("url");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final String method = map.remove("method");
        final String args = map.remove("args");
        final String title = map.remove("title");
        final String needParams = map.remove("needParams");
        final String pageType = map.remove("pagetype");
        Intent intent;
        if (TextUtils.equals(pageType, "0")) {
            intent = new Intent(context, DiscoveryNovelSecondActivity.class);
        }
        else if (TextUtils.equals(pageType, "1")) {
            intent = new Intent(context, DiscoveryNovelDetailActivity.class);
        }
        else {
            if (!TextUtils.equals(pageType, "3")) {
                return null;
            }
            intent = new Intent(context, DiscoveryNovelSpecialActivity.class);
        }
        intent.putExtra("key_request_url", url);
        intent.putExtra("key_request_method", method);
        intent.putExtra("key_request_postdata", args);
        intent.putExtra("key_novel_title", title);
        // key_need_params is true only when needParams is present and exactly ""; an absent value
        // gives false, since TextUtils.equals(null, "") is false.
        intent.putExtra("key_need_params", TextUtils.equals(needParams, ""));
        // Started from outside an Activity, the intent needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens a book from the JSON under "param", which is removed from the caller's map. The name
     * falls back to "bookname", and if both are missing getString throws and nothing opens. flag
     * is parsed as an int, 0 when missing or non-numeric; fromaction comes from the slog JSON. The
     * book opens only when gid is non-empty.
     */
    public static void openNovelFromParams(final Context context, final HashMap<String, String> map, final boolean b) {
        if (map == null || map.size() <= 0) {
            return;
        }
        final String param = map.remove("param");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(param);
            final String optString = jsonObject.optString("gid");
            String optString2 = jsonObject.optString("name");
            if (TextUtils.isEmpty(optString2)) {
                optString2 = jsonObject.getString("bookname");
            }
            final String optString3 = jsonObject.optString("author");
            final String optString4 = jsonObject.optString("image");
            final String optString5 = jsonObject.optString("flag");
            final String optString6 = jsonObject.optString("cid");
            final String optString7 = jsonObject.optString("updateTime");
            String optString8;
            try {
                final String optString9 = jsonObject.optString("slog");
                // The raw slog is recorded for the gid before it is parsed, so a malformed slog is
                // still stored while fromaction falls back to "".
                NovelEventLogger.putPageValue(optString, optString9);
                if (!TextUtils.isEmpty(optString9)) {
                    optString8 = new JSONObject(optString9).optString("fromaction");
                }
                else {
                    optString8 = "";
                }
            }
            catch (Exception ex) {
                LogUtil.dumpStackTrace(NovelUtility.TAG);
                optString8 = "";
            }
            int int1;
            try {
                int1 = Integer.parseInt(optString5);
            }
            catch (Exception ex2) {
                LogUtil.logException(ex2);
                int1 = 0;
            }
            if (!TextUtils.isEmpty(optString)) {
                NovelBookShelfManager.getInstance(AppEnvironment.getContext()).openNovel(context, optString, optString8, int1, optString6, optString2, optString3, optString4, b, optString7);
            }
        }
        catch (JSONException ex3) {
            LogUtil.dumpStackTrace(NovelUtility.TAG);
        }
    }

    /**
     * The url is s and s2 joined with no separator, requested by GET with key_need_params set to
     * true.
     */
    public static void openNovelSecondPage(final Context context, final String s, final String s2) {
        final Intent intent = new Intent();
        intent.setClass(context, DiscoveryNovelSecondActivity.class);
        intent.putExtra("key_request_url", s + s2);
        intent.putExtra("key_request_method", "get");
        intent.putExtra("key_need_params", true);
        NovelUtils3.startActivitySimple(context, intent);
    }

    /**
     * Always started with FLAG_ACTIVITY_NEW_TASK, so any context can be passed.
     */
    public static void openLightBrowser(final Context context, final String s) {
        final Intent intent = new Intent();
        intent.setClass(context, NovelLightBrowserActivity.class);
        intent.putExtra("bdsb_light_start_url", s);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NovelUtils3.startActivitySimple(context, intent);
    }

    /**
     * The open book's id: the reader's book change hands the host the book, whose id
     * onReaderBookChanged keeps as BannerAdManager's slotType; 0 until a book opens.
     */
    public static long getSessionId() {
        String bookId = BannerAdManager.getInstance().slotType;
        // A non-numeric id gives -1 through parseLongSafe.
        return TextUtils.isEmpty(bookId) ? 0L : parseLongSafe(bookId);
    }

    /**
     * URL-encoded JSON of the book parameters. A null cid becomes ""; other null values are left
     * out, since putting null into a JSONObject removes the key.
     */
    public static String buildUrlParams(final String str, final String s, final String s2, final String str2, final String string, final String str3) {
        String value = s;
        if (s == null) {
            value = "";
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", str);
            jsonObject.put("source", s2);
            jsonObject.put("extra", str2);
            jsonObject.put("cid", value);
            jsonObject.put("webdata", string);
            jsonObject.put("autobuy", str3);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // URLEncoder.encode without a charset uses the platform default, UTF-8 on Android.
        return URLEncoder.encode(jsonObject.toString());
    }

    /**
     * Registers LoginBookSyncHandler for LoginSuccessEvent before the login screen starts, so the
     * event raised after login reaches it; the login uses request code 1005 and source
     * novel_recombooks.
     */
    public static void loginAndSyncBooks(final Context context, final String s, final String s2, final Set<Long> set) {
        StatsReporter2.ensureInitialized();
        NovelShelfUtils.register(context, LoginSuccessEvent.class, new LoginBookSyncHandler(context, s, s2, set));
        final Intent intent = new Intent(context, ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1005);
        intent.putExtra("LOGIN_SOURCE", "novel_recombooks");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Joins uidPrefix, channelId and deviceId with '_', e.g. "u", "c", "d" give "u_c_d"; null when
     * any part is empty.
     */
    public static String buildSessionKey() {
        if (!TextUtils.isEmpty(NovelUtility.uidPrefix) && !TextUtils.isEmpty(NovelUtility.channelId) && !TextUtils.isEmpty(NovelUtility.deviceId)) {
            return NovelUtility.uidPrefix + "_" + NovelUtility.channelId + "_" + NovelUtility.deviceId;
        }
        return null;
    }

    /**
     * Null arguments are left out of the JSON, since putting null removes the key.
     */
    public static String buildPageJson(final String s, final String s2, final String s3) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", s);
            jsonObject.put("type", s2);
            jsonObject.put("name", s3);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Pairs array[i] with array2[i]; "" for a null array or unequal lengths. A repeated key keeps
     * its last value.
     */
    public static String buildJsonFromPairs(final String[] array, final String[] array2) {
        if (array == null || array2 == null || array.length != array2.length) {
            return "";
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            for (int length = array.length, i = 0; i < length; ++i) {
                jsonObject.put(array[i], array2[i]);
            }
            return jsonObject.toString();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    static {
        // isDebug is set before any other static work.
        isDebug = AppEnvironment.isDebug;
        catalogCache = new HashMap<Long, OfflineConfig>();
        fileLocks = new WeakHashMap<String, ReentrantReadWriteLock>();
        lockMonitor = new Object();
        NovelUtility.TAG = "NovelUtility";
        new DescendingTimeComparator();
    }
    public static void checkUrl(String arg0) {
    }

    /** A gid or book id as a number; -1 for an empty or non-numeric one (as parseLongSafe). */
    public static long parseGid(String arg0) {
        return parseLongSafe(arg0);
    }

    public static void removeFromShelfCache(String arg0) {
    }

    public static String readPurchaseToken(android.content.Context arg0, String arg1) {
        return null;
    }

    public static void notifyNovelChanged() {
    }

    public static String getWelfareJson() {
        return null;
    }

    public static boolean isActivityFinishing(android.app.Activity arg0) {
        return false;
    }

    /** A numeric column or key as a long; -1 for an empty or non-numeric one (as parseLongSafe). */
    public static long convert(String arg0) {
        return parseLongSafe(arg0);
    }

    /**
     * Same as readFileAsString: the whole file as UTF-8, or null on error.
     */
    public static String readFile(java.io.File arg0) {
        return readFileAsString(arg0);
    }

    /** A gid or book id as a number; -1 for an empty or non-numeric one (as parseLongSafe). */
    public static long parseGidToLong(String arg0) {
        return parseLongSafe(arg0);
    }

    /**
     * Same as buildNovelIntent, including removing the keys it reads from the map.
     */
    public static android.content.Intent buildSubpageIntent(android.content.Context arg0, java.util.HashMap<String,String> arg1) {
        return buildNovelIntent(arg0, arg1);
    }

    /**
     * Same as openNovelFromParams; "param" is removed from the map.
     */
    public static void openReaderByMap(android.content.Context arg0, java.util.HashMap<String,String> arg1, boolean arg2) {
        openNovelFromParams(arg0, arg1, arg2);
    }

    public static Object parseTimestamp(String arg0) {
        return null;
    }

    public static boolean isNightMode() {
        return false;
    }

    public static String buildStateLabel(String arg0, String arg1, String arg2) {
        return null;
    }

    public static String buildUrl(String arg0, String arg1, String arg2) {
        return null;
    }

    public static String getTraceLog() {
        return null;
    }

    /**
     * Same as getDeviceCuid: "" when there is no speech controller or device info.
     */
    public static String getCuidOrEmpty() {
        return getDeviceCuid();
    }

    public static long getDurationMillis(String arg0) {
        return 0L;
    }

    public static void ensureInit() {
    }

    /**
     * Delegates the timing check to AppUtils2.isFastClick.
     */
    public static boolean isFastClick(long arg0) {
        return AppUtils2.isFastClick(arg0);
    }

    public static java.util.HashMap<Long, OfflineConfig> offlineConfigCache = new java.util.HashMap<>();
    /** The stored catalog of a book (loadCatalog). */
    public static com.lanmelor.OfflineConfig getOfflineConfigById(String arg0) {
        return loadCatalog(arg0);
    }

    public static long parseNovelId(long arg0) {
        return 0L;
    }

    public static void logDeleted(String arg0, String arg1) {
    }

    public static Object getChapterTitle(long arg0) {
        return null;
    }

    public static void setCurrentBookId(String arg0) {
    }

    /** A gid or book id as a number; -1 for an empty or non-numeric one (as parseLongSafe). */
    public static long parseBookId(String arg0) {
        return parseLongSafe(arg0);
    }

    /** Chapter text with every line break as CRLF, the form the text engine reads; "" for null. */
    public static String normalizeText(String arg0) {
        if (arg0 == null) {
            return "";
        }
        // CRLF is collapsed first so it is not doubled, then a lone CR becomes LF, then every LF
        // is expanded: "a\rb\r\nc\n" becomes "a\r\nb\r\nc\r\n".
        return arg0.replace("\r\n", "\n").replace('\r', '\n').replace("\n", "\r\n");
    }

    /** The book's id, as the book info keeps it (a number). */
    public static long getBookId(long arg0) {
        return arg0;
    }

    /** The stored catalog of a book (loadCatalog). */
    public static com.lanmelor.OfflineConfig loadCatalogFile(String arg0) {
        return loadCatalog(arg0);
    }

    /** The catalog as the reader's chapter source (toChapterSource). */
    public static com.lanmelor.AdConfig4 buildAdConfig(com.lanmelor.OfflineConfig arg0) {
        return toChapterSource(arg0);
    }

    public static Object selectedRole;
    public static String buildParams(String[] arg0, String[] arg1) {
        return null;
    }

    public static String getUrlParam(String arg0, String arg1) {
        return null;
    }

    public static boolean hasNewFormatDir(long arg0) {
        return false;
    }

    /**
     * Delegates to NetworkStatus.isConnected.
     */
    public static boolean isOnline() {
        return NetworkStatus.isConnected();
    }

    /** A chapter's text as the reader shows it: line-break markup as line breaks, other tags dropped. */
    public static String sanitizeContent(String arg0) {
        // "a<br/>b</p><b>c</b>" becomes "a\nb\nc". Opening <p> tags get no line break; they are
        // dropped with the other tags. null stays null.
        return arg0 == null ? null : arg0.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "");
    }

    public static void markCatalogStale(String arg0) {
    }

    /** The catalog as the reader's chapter source (toChapterSource). */
    public static com.lanmelor.AdConfig4 transferCatalog(com.lanmelor.OfflineConfig arg0) {
        return toChapterSource(arg0);
    }

    /** The signed-in user's id; null when nobody is signed in. */
    public static String getUid() {
        return AccountManager.getUid();
    }

    /** A gid or book id as a number; -1 for an empty or non-numeric one (as parseLongSafe). */
    public static long toGid(String arg0) {
        return parseLongSafe(arg0);
    }

    public static void enterEditMode(android.content.Context arg0) {
    }

    public static Object rewardMode;
    public static void setCurrentGid(String arg0) {
    }

    /**
     * Hands the app's own novel link (baiduboxapp://novel/ACTION?param=...) to the novel scheme
     * handler (AppContext.handleAction); answers false, doing nothing, for any other url.
     */
    public static boolean invokeScheme(android.content.Context arg0, String arg1) {
        // Empty text gives no uri. The scheme must equal AdConstants2.SCHEME and the host must be
        // exactly "novel"; String.equals is case-sensitive, so any other case fails.
        android.net.Uri uri = TextUtils.isEmpty(arg1) ? null : android.net.Uri.parse(arg1);
        if (uri == null || !AdConstants2.SCHEME.equals(uri.getScheme()) || !"novel".equals(uri.getHost())) {
            return false;
        }
        // The handler reads the action at the cursor, where a dispatcher leaves it.
        UriCursor cursor = new UriCursor(uri, "inside");
        cursor.nextSegment(true);
        // true once the handler has been called, whatever the handler does with the action.
        new AppContext().handleAction(arg0, new RiskDataWrapper(cursor), null);
        return true;
    }

    /**
     * A video duration in seconds from "15" or a clock form "1:05" / "1:02:05"; anything else
     * gives 0.
     */
    public static long parseDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return 0L;
        }
        long seconds = 0L;
        try {
            // Each ':' part multiplies the total so far by 60: "1:02:05" gives (1 × 60 + 2) × 60 +
            // 5 = 3725 and "1:05" gives 65. A leading ':' leaves an empty part that fails to
            // parse, giving 0, while split drops a trailing one, so "1:" gives 1. A sign is
            // accepted, so "-5" gives -5.
            for (String part : duration.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
        return seconds;
    }

    public static boolean parseId(String arg0) {
        return false;
    }

    public static void refreshBookList() {
    }

    public static Object parseBookId(CharSequence arg0) {
        return null;
    }

    /** An id as a long; -1 for an empty or non-numeric one (as parseLongSafe). */
    public static long toLong(String arg0) {
        return parseLongSafe(arg0);
    }

    public static boolean isAdCacheDisabled() {
        return false;
    }

    public static Object getAdConfigKey() {
        return null;
    }

    public static int loadBookInfo(String arg0) {
        return 0;
    }

    public static com.lanmelor.OfflineConfig loadOfflineConfig(String arg0) {
        return null;
    }

    public static void openLogin(android.content.Context arg0) {
    }

    public static int parseId(long arg0) {
        return 0;
    }

    public static void startDownload(com.lanmelor.OnlineBookInfo arg0, String arg1) {
    }

    /**
     * A server catalog merged into the stored one (mergeCatalogs mode 2: the new chapters, keeping
     * stored ranges), titled with the book's title; null when there is no new catalog or the merge
     * fails. The book url is not kept on the catalog.
     */
    public static com.lanmelor.OfflineConfig updateBookDirectory(com.lanmelor.OfflineConfig arg0, String arg1, com.lanmelor.OfflineConfig arg2, String arg3, boolean arg4, Object arg5, boolean arg6) {
        if (arg2 == null) {
            return null;
        }
        // The new catalog's isOptimized() becomes the merged catalog's enabled flag.
        OfflineConfig merged = mergeCatalogs(arg0, arg1, arg2, 2, arg4, arg2.isOptimized(), arg6);
        if (merged != null) {
            merged.setTitle(arg3);
        }
        return merged;
    }

    public static com.lanmelor.OfflineConfig mergeCatalog(com.lanmelor.OfflineConfig arg0, String arg1, com.lanmelor.OfflineConfig arg2, int arg3, boolean arg4, Object arg5, boolean arg6) {
        return null;
    }

    public static Object createDataCallback(Object arg0) {
        return null;
    }

    public static Object videoCallback;
    public static void markReadStarted(android.content.Context arg0, boolean arg1) {
    }

    public static Object ttsGuideType;
    public static long getBookDbId(String arg0) {
        return 0L;
    }

    public static Object getCurrentBookId() {
        return null;
    }

    /**
     * Same as getFontLevel: -1 without preferences, 0 when unset.
     */
    public static int getFontSize() {
        return getFontLevel();
    }

    public static Object getAppContext() {
        return null;
    }

    /** Opens a link: the app's own novel links go to the novel scheme handler (invokeScheme). */
    public static void openScheme(android.content.Context arg0, String arg1) {
        // The answer of invokeScheme is ignored, so a url that is not a novel link does nothing.
        invokeScheme(arg0, arg1);
    }

    public static void openSchemeWithSource(android.content.Context arg0, String arg1, String arg2) {
    }

    public static long getDownloadId(String arg0) {
        return 0L;
    }

    public static com.lanmelor.AdInfo4 mergeChapterInfo(com.lanmelor.AdInfo4 arg0, app.message.ChapterInfo arg1) {
        return null;
    }

    public static long computeDelay(Object arg0) {
        return 0L;
    }
}

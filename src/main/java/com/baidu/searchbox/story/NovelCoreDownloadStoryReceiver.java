/*
 * Receives a novel download broadcast, turns its extras into a pending download and then opens the
 * download list behind a login. handleDownloadIntent drops intents whose extras fail to unparcel,
 * records tracking values such as region, source and gid, and obeys the configured download switch
 * unless the intent carries this process's randomKey. It refuses a new book while a download runs
 * for another gid. Otherwise it stores a StoryDownloadTask in DownloadState.pendingTask for books
 * not in the shelf.
 */
package com.baidu.searchbox.story;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.ui.helper.ActivityTracker;
import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R;
import com.apm.insight.runtime.ConfigManager;
import com.lanmelor.AppEnvironment;
import com.lanmelor.StatsReporter2;
import com.lanmelor.ActivityTracker2;
import com.lanmelor.FeatureSwitch;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelEventLogger;
import com.lanmelor.StoryDownloadTask;
import ad.ad.download.core.model.ad.state.DownloadState;

import java.security.SecureRandom;
import java.util.concurrent.locks.ReentrantLock;

import app.novel.download.BaseReceiver;
import app.ad.model2.BookInfo;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public class NovelCoreDownloadStoryReceiver extends BaseReceiver {

    private final static boolean DEBUG = AppEnvironment.isDebug;
    private static final ReentrantLock LOCK = new ReentrantLock();
    public Context appContext = null;
    /**
     * Generated once per process; an intent whose key_random matches it skips the download switch
     * check.
     */
    public static final long randomKey = new SecureRandom().nextLong();

    @Override
    public void onReceive(Context contextTmp, Intent intentTmp) {
        handleDownloadIntent(contextTmp, intentTmp);
    }

    /**
     * True when the values give key_download_from as 2. Otherwise it is true only while the
     * tracked activity is in the foreground, and false when no tracker exists.
     */
    public static boolean isFromDownload(ContentValues values) {
        if (values != null) {
            Integer fromKey = values.getAsInteger("key_download_from");
            if (fromKey != null && fromKey == 2) {
                return true;
            }
        }
        ActivityTracker2 tracker = ActivityTracker.instance;
        if (tracker == null || !tracker.isForeground) {
            return false;
        }
        return true;
    }

    public void handleDownloadIntent(final Context contextTmp,
                                     final Intent intentTmp) {
        // Stays false for a null intent or one without extras; it is true only while a non-null
        // bundle is being probed.
        boolean intentError = false;
        if (intentTmp != null) {
            Bundle extras = intentTmp.getExtras();
            if (extras != null) {
                intentError = true;
                try {
                    // Reading the extras unparcels them; a malformed bundle throws here
                    extras.isEmpty();
                    intentError = false;
                } catch (Exception e) {
                }
            }
        }

        if (intentError) {
            return;
        }

        // Kept on this receiver instance, which is handed to StoryDownloadTask below.
        appContext = contextTmp;

        String bookName = intentTmp.getStringExtra("display_url");
        String downloadUrl = intentTmp.getStringExtra("download_url");
        String coverUrl = intentTmp.getStringExtra("cover_url");
        String fileSize = intentTmp.getStringExtra("filesize");
        String chapterNumber = intentTmp.getStringExtra("totalchapter");
        String resourceId = intentTmp.getStringExtra("card");
        String intentSrc = intentTmp.toURI();
        String cpSrc = intentTmp.getStringExtra("cpsrc");
        String region = intentTmp.getStringExtra("region");
        if(!TextUtils.isEmpty(region)){
            StatsReporter2.cachedName = region;
        }
        NovelEventLogger.setFromSource(intentTmp.getStringExtra("fromaction"));
        int from = intentTmp.getIntExtra("key_download_from", -1);

        // 若后台未开启下载小说的按钮 未点击的情况下不进行下载
        if (intentTmp.getLongExtra("key_random", -1) != randomKey) {
            SharedPreferences mSp = ConfigManager.getInstance().mSp;
            // Missing preferences or a missing key count as the switch being on.
            if (mSp == null ? false : !mSp.getBoolean("download_story_switch", true)) {
                return;
            }
        }

        String aa = intentTmp.getStringExtra("filename");
        FeatureSwitch.refreshFeature(appContext.getApplicationContext());
        String gId = intentTmp.getStringExtra("gid");
        NovelUtility.setCurrentGid(gId);
        final String free = intentTmp.getStringExtra("free");
        // Any value other than 1, including a missing extra, becomes 0.
        final int isInShelf = intentTmp.getIntExtra("isInShelf", 0) == 1 ? 1 : 0;
        final String saveContent = intentTmp.getStringExtra("saveContent");
        final String updateTime = intentTmp.getStringExtra("updateTime");
        int saveType = 1;
        // saveType is 1 when saveContent is empty or "1", and 2 for anything else, such as "3".
        if (!TextUtils.isEmpty(saveContent) && !"1".equals(saveContent)) {
            saveType = 2;
        }
        // A download already running for another gid blocks this one with a toast; a matching gid,
        // or an empty gid on either side, goes through.
        if (!TextUtils.isEmpty(DownloadState.currentGid) && !TextUtils.isEmpty(gId)) {
            if (!DownloadState.currentGid.equalsIgnoreCase(gId)) {
                ToastHelper.makeText(contextTmp, R.string.novel_downloading_toast_string).show(false);
                return;
            }
        }
        BookInfo info = new BookInfo();
        info.gid = gId;
        info.fileName = aa;
        info.free = free;
        // Only a book not already in the shelf gets a task; otherwise any earlier pending task is
        // cleared, and the list opens either way.
        if (isInShelf == 0) {
            DownloadState.pendingTask = new StoryDownloadTask(this, info, saveType);
        } else {
            DownloadState.pendingTask = null;
        }
        NovelDownloadListActivity.openWithLogin(appContext.getApplicationContext(), gId, "detail");
    }
}

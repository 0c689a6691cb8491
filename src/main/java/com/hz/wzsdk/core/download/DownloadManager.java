/*
 * Manages app APK downloads through a single enum instance. A download request is merged with any
 * stored record and saved. A task is then started whose listener turns pause, error, progress and
 * completion callbacks into status events on the event bus, and completion triggers an install.
 * Live tasks sit in a map keyed by package name, and a cached current task (the first with app
 * type 0) decides whether to post the show or hide event for the floating download indicator.
 * Status queries combine the live map, the stored record, the APK on disk and the installed
 * version.
 */
package com.hz.wzsdk.core.download;

import android.text.TextUtils;
import android.util.Log;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.bll.putStat.PutStatHelper;
import com.hz.wzsdk.core.db.download.DownloadApp;
import com.hz.wzsdk.core.entity.stat.PutStatOpt;
import com.lanmelor.ActivityUtils;
import com.lanmelor.BaseDownloadTask;
import com.lanmelor.DownloadDbHolder;
import com.lanmelor.DownloadListener2;
import com.lanmelor.DownloadManager2;
import com.lanmelor.DownloadTaskStarter;
import com.lanmelor.ErrorInfo;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public enum DownloadManager {
    instance;

    private static final String APP_TASK_DOWN_PATH = "wz/down/app/";
    private static final String APP_IMAGE_DOWN_PATH = "wz/down/image/";
    private static final String TAG = "DownloadManager";

    /**
     * Holds one entry per package name from download() until that task's paused, error or
     * completed callback removes it. Downloading the same package again replaces the entry.
     */
    private Map<String, DownloadTaskStarter> runningTasks = new HashMap<>();

    /**
     * Cached task backing the floating indicator. It is cleared when its app pauses, fails or
     * completes, and getRunningTaskOne refills it.
     */
    private DownloadTaskStarter mNowDownloadApp;

    // 处理下载状态，包括下载 下载完成 暂停等事件
    private void postEvent(DownloadApp app, int progress, int speed) {
        Log.d("AppDownload", "postEvent----appName: " + app.getAppName() + ", progress: "+progress +", speed: "+speed);
        DownloadEvent event = new DownloadEvent();
        event.setApp(app);
        event.setProgress(progress);
        // Status is recomputed here rather than passed in, so it reflects the map at this moment.
        // Callbacks that remove their entry first get a status from the stored record and the
        // file, not DOWNLOADING.
        event.setStatus(getDownloadStatus(app.getPackageName(),app.getAppName(),app.getVersionCode()));
        event.setSpeed(speed);
        // 下载状态更新
        EventBusHelper.getInstance().post(event);
    }

    // 开始下载
    public void download(DownloadApp down) {
        // A stored record with URL and path is reused and refreshed from the request. Otherwise
        // the request itself gets a path and timestamp and is saved. Either way, `down` ends up as
        // the object the task and map use.
        DownloadApp app = DownloadDbHolder.getDownloadDao().queryByPackageName(down.getPackageName());
        if (appIsVaild(app)) {
            app.setAppDownUrl(down.getAppDownUrl());
            app.setVersionCode(down.getVersionCode());
            app.setAppType(down.getAppType());
            // For name "Foo" and package "com.a.b" the path is <storage
            // root>/wz/down/app/Foocom.a.b.apk. It is an empty string when storage is unavailable.
            app.setAppPath(getDownPathByName(down.getAppName()+down.getPackageName()));
            down = app;
        } else {
            down.setAppPath(getDownPathByName(down.getAppName()+down.getPackageName()));
            down.setCurrentTime(System.currentTimeMillis());
            DownloadDbHolder.getDownloadDao().put(down);
        }
        PutStatHelper.getInstance().reportStat(down.getAppid(), PutStatOpt.START_DOWNLOAD.index,0);
        DownloadTaskStarter downloadTaskStarter = new DownloadTaskStarter(down, new DownloadListener2() {
            // Kept per listener so the error callback, which gets no byte counts, can report the
            // last known percent.
            public int lastProgress = 0;

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                DownloadApp app = (DownloadApp) task.getTag();
                // Removed before postEvent so the status computed for this event no longer reads
                // DOWNLOADING.
                runningTasks.remove(app.getPackageName());
                // Multiplying by 1f forces float division, so 300 of 1200 bytes gives 0.25 × 100 =
                // 25.
                int progress = Math.round(soFarBytes * 1f / totalBytes * 100);
                lastProgress = progress;
                postEvent(app, progress, task.getSpeed());
                // 移除已结束的当前任务
                if (mNowDownloadApp != null && mNowDownloadApp.getDownloadApp() != null
                        && app.getAppid() == mNowDownloadApp.getDownloadApp().getAppid()) {
                    if (mNowDownloadApp.getDownloadApp().getAppid() == app.getAppid()){
                        mNowDownloadApp = null;
                    }
                    if (runningTasks.size() == 0) {
                        mNowDownloadApp = null;
                    }
                }
                // getRunningTaskOne may re-cache another type-0 task. Only when none is found is
                // the hide-indicator event posted.
                if (getRunningTaskOne() == null) {
                    EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float());
                }
            }

            @Override
            public void warn(BaseDownloadTask task) {
            }

            @Override
            public void error(ErrorInfo error) {
                HzLogger.debug2(TAG, "error---" + error.getMessage());
                DownloadApp app = (DownloadApp) error.getTask().getTag();
                runningTasks.remove(app.getPackageName());
                PutStatHelper.getInstance().reportStat(app.getAppid(), PutStatOpt.DOWNLOAD_FAIL.index,0);
                // Reuses the percent from the latest progress, pause or pending callback, or 0 if
                // none has arrived.
                postEvent(app, lastProgress,error.getTask().getSpeed());
                if (mNowDownloadApp != null && mNowDownloadApp.getDownloadApp() != null
                        && app.getAppid() == mNowDownloadApp.getDownloadApp().getAppid()) {
                    mNowDownloadApp = null;
                }
                if (getRunningTaskOne() == null) {
                    EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float());
                }
            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int progress = Math.round(soFarBytes * 1f / totalBytes * 100);
                lastProgress = progress;
                DownloadApp app = (DownloadApp) task.getTag();
                postEvent(app, progress, task.getSpeed());
            }

            @Override
            public void completed(BaseDownloadTask task) {
                DownloadApp app = (DownloadApp) task.getTag();
                runningTasks.remove(app.getPackageName());
                lastProgress = 100;

                // Sent as 100 percent with speed 0 before the stats and install steps.
                postEvent(app, 100,0);
                PutStatHelper.getInstance().reportStat(app.getAppid(), PutStatOpt.DOWNLOAD_SUCCESS.index,0);
                PutStatHelper.getInstance().addStat(new PutStatHelper.PutStatInfo(0,app.getAppid(),app.getPackageName(),0));
                try {
                    // Rebuilds the same name+package path used at download time, so it points at
                    // the file just written. Any exception becomes a toast instead of breaking the
                    // cleanup below.
                    DownloadManager.instance.installApp(app.getAppName() + app.getPackageName());
                } catch (Exception e) {
                    ToastUtils.toast("安装失败:" + e.getMessage());
                }
                if (mNowDownloadApp != null && mNowDownloadApp.getDownloadApp() != null
                        && app.getAppid() == mNowDownloadApp.getDownloadApp().getAppid()) {
                    if (mNowDownloadApp.getDownloadApp().getAppid() == app.getAppid()){
                        mNowDownloadApp = null;
                    }
                    if (runningTasks.size() == 0) {
                        mNowDownloadApp = null;
                    }
                }
                if (getRunningTaskOne() == null) {
                    EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float());
                }
            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                HzLogger.debug2(TAG, "pending---" + task.getPath());
                // A pending callback with zero bytes keeps the previous percent instead of
                // resetting it to 0.
                if (soFarBytes > 0) lastProgress = Math.round(soFarBytes * 1f / totalBytes * 100);
                postEvent((DownloadApp) task.getTag(), lastProgress,task.getSpeed());
            }
        });
        // The task is registered under its package name, then the show-indicator event is posted.
        runningTasks.put(down.getPackageName(), downloadTaskStarter);
        EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getShow_download_float());
    }

    public String getDownPathByName(String apkName) {
        String root = StorageUtils.getExternalStoragePath();
        if (TextUtils.isEmpty(root))
            return "";
        File dir = new File(root, APP_TASK_DOWN_PATH);
        String apkPath = dir.getAbsolutePath() + "/" + apkName + ".apk";
        // The canonical-path check rejects names that resolve outside the download folder. For
        // example, a name containing "../" yields an empty path.
        if (!isInsideDir(dir, new File(apkPath)))
            return "";
        return apkPath;
    }

    private boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended so that a sibling folder such as ".../app2" is not accepted
            // as inside ".../app". If canonicalization fails, the file counts as outside.
            return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * 判断当前状态
     */
    public DownloadStatus getDownloadStatus(String packageName, String name, int versionCode) {
        // A live task counts only if it has a nonzero file id, and it takes precedence over every
        // disk and install check.
        if (taskIsVaild(runningTasks.get(packageName))) {
            return DownloadStatus.DOWNLOADING;
        } else {

            DownloadApp downloadApp = DownloadDbHolder.getDownloadDao().queryByPackageName(packageName);
            // A record whose byte counts are equal (finished, or both 0) is ignored. The path then
            // falls back to the computed one, and the record cannot yield PAUSE.
            if (downloadApp != null && downloadApp.getSoFarBytes() == downloadApp.getTotalBytes()) {
                downloadApp = null;
            }
            String apkPath = downloadApp == null || downloadApp.getAppPath() == null ? getDownPathByName(name+packageName) : downloadApp.getAppPath();
            boolean downloaded = isDownloaded(packageName,apkPath,versionCode);
            if (ActivityUtils.isAppInstalled(packageName, XUtil.getContext())) {
                int installVersionCode = ActivityUtils.getAppVersionCode(XUtil.getContext(), packageName);
                // Example: installed 3, requested 5. With a valid newer APK on disk this gives
                // DOWNLOADED, and without one it gives UPDATE. A requested -1 skips the file
                // result and compares versions directly.
                if (versionCode != -1 && downloaded) {
                    if (installVersionCode < versionCode) {
                        return DownloadStatus.DOWNLOADED;
                    } else {
                        return DownloadStatus.INSTALLED;
                    }
                } else {
                    if (installVersionCode < versionCode) {
                        return DownloadStatus.UPDATE;
                    } else {
                        return DownloadStatus.INSTALLED;
                    }
                }
            } else if (downloaded) {
                return DownloadStatus.DOWNLOADED;
            }
            // When the app is neither installed nor on disk, a stored record with URL and path
            // means a resumable PAUSE. Otherwise the result is NOT_TASK.
            if (!appIsVaild(downloadApp)) {
                return DownloadStatus.NOT_TASK;
            } else {
                return DownloadStatus.PAUSE;
            }
        }
    }

    /**
     * 获取下载进度
     */
    public int getProgress(String packageName) {
        // Reads stored byte counts, not live callbacks. A missing or invalid record, or a total of
        // 0, gives 0.
        DownloadApp app = DownloadDbHolder.getDownloadDao().queryByPackageName(packageName);
        if (!appIsVaild(app)) return 0;
        long soFar = app.getSoFarBytes();
        long total = app.getTotalBytes();
        if (total == 0) return 0;
        return Math.round(soFar * 1f / total * 100);
    }

    // 判断当前下载任务
    public DownloadTaskStarter getRunningTaskOne() {
        // Only app type 0 tasks drive the indicator. The cache is returned if it qualifies;
        // otherwise the map is scanned, in HashMap order, for the first type-0 task. If none
        // matches, whatever was cached is returned unchanged.
        if (mNowDownloadApp != null && mNowDownloadApp.getDownloadApp().getAppType() == 0) return mNowDownloadApp;

        for (String key : runningTasks.keySet()) {
            if (runningTasks.get(key).getDownloadApp().getAppType() == 0) {
                mNowDownloadApp = runningTasks.get(key);
                break;
            }
        }
        return mNowDownloadApp;
    }


    /**
     * The APK is accepted if it parses and either belongs to another package or its version is at
     * least the requested one. A same-package file with an older version is deleted, as is a file
     * that cannot be parsed. Example: cached 4, requested 5 means the file is deleted and the
     * result is false.
     */
    public boolean isDownloaded(String packageName,String apkPath,int versionCode) {
        if (!FileUtils.isFile(apkPath))
            return false;
        ActivityUtils.ApkInfo apkInfo = ActivityUtils.getApkInfo(XUtil.getContext(),apkPath);
        if (apkInfo != null) {
            int cacheCode = apkInfo.getVersionCode();
            File cacheFile =  new File(apkPath);
            if (!packageName.equals(apkInfo.getPackageName()) || cacheCode >= versionCode) {
                return true;
            } else {
                cacheFile.delete();
                return false;
            }
        } else {
            new File(apkPath).delete();
        }
        return false;
    }


    public void pause(String packageName) {
        DownloadApp app = DownloadDbHolder.getDownloadDao().queryByPackageName(packageName);
        // Only a record with both URL and path can be paused. Other packages are silently ignored.
        if (app == null || TextUtils.isEmpty(app.getAppDownUrl())|| TextUtils.isEmpty(app.getAppPath())) return;
        // A manual pause is reported with the same stat code as a failed download.
        PutStatHelper.getInstance().reportStat(app.getAppid(), PutStatOpt.DOWNLOAD_FAIL.index,0);
        // Pausing is keyed by the stored file id. The map entry stays until the listener's paused
        // callback removes it.
        DownloadManager2.getInstance().pause(app.getFileId());
        if (mNowDownloadApp != null && mNowDownloadApp.getDownloadApp() != null
                && mNowDownloadApp.getDownloadApp().getAppid() == app.getAppid()){
            mNowDownloadApp = null;
        }
        if (getRunningTaskOne() == null) {
            EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float());
        }
    }

    /**
     * A record is usable only with both a URL and a local path. The path is empty when external
     * storage was unavailable.
     */
    private boolean appIsVaild(DownloadApp app) {
        return app != null && !TextUtils.isEmpty(app.getAppDownUrl()) && !TextUtils.isEmpty(app.getAppPath());
    }

    private boolean taskIsVaild(DownloadTaskStarter app) {
        // A task whose app has file id 0 is not treated as live.
        return app != null &&  app.getDownloadApp() != null &&  app.getDownloadApp().getFileId() != 0;
    }

    public boolean hasRunningTask() {
        // Looks at the live tasks, not the cached one, which completed still holds while it reports 100.
        for (DownloadTaskStarter task : runningTasks.values()) {
            // Only app type 0 counts, matching the filter in getRunningTaskOne.
            if (task.getDownloadApp().getAppType() == 0) return true;
        }
        return false;
    }

    public void installApp(String apkName) {
        // apkName must be the same name+package concatenation used at download. An empty path is
        // passed through when storage is unavailable.
        String filePath = getDownPathByName(apkName);
        ActivityUtils.installApk(filePath,XUtil.getContext());
    }

    public void pauseAll() {
        // The map and cached task change only through the listener callbacks, not here.
        DownloadManager2.getInstance().pauseAll();
    }

}

/*
 * Handles a WebView download of an ad's APK. It derives a file name from the Content-Disposition
 * header or the URL and skips names already in progress. On Android 8.0 and later it posts a
 * progress notification and starts a ChapterCache2 task into the app's external cache folder; its
 * callback updates the notification as data arrives, then marks it finished with a tap-to-install
 * intent and reports tracking events. The two static lists are shared by every listener in the
 * process: one blocks duplicate downloads, and the other turns a file name into a notification id.
 * Below Android 8.0 only the toast is shown and no download starts.
 */
package com.lanmelor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.io.File;
import java.util.ArrayList;

public final class AdDownloadListener implements DownloadListener {

    /**
     * File name without extension; starts empty and is overwritten by each onDownloadStart call.
     */
    public String apkName = "";
    public Context context;
    public Material material;
    public SAAllianceAdData adData;
    /**
     * Set in onDownloadStart only on Android 8.0 and later, together with readerState, and holds
     * the most recently started task.
     */
    public ChapterCache2 downloadTask = null;
    public ReaderState readerState = null;
    /**
     * Counter for runProgressLoop. onComplete resets it to 0 before starting the loop thread, and
     * the loop stops once it reaches 5.
     */
    public int pollCount = 0;
    /**
     * Assigned in onDownloadStart only on Android 8.0 and later; the callbacks that use it are
     * created only in that branch.
     */
    public NotificationManager notificationManager;

    /**
     * File names with ".apk" for downloads in progress across all listeners. A name is added
     * before its task starts and removed in onComplete, so a second click on the same file returns
     * early.
     */
    public static ArrayList<String> downloadingApkList = new ArrayList<>();
    /**
     * Notification ids are positions in this list. Names are appended on every start and nothing
     * here removes them, and indexOf returns the first match, so a repeated name reuses its first
     * id. Example: starting a.apk and then b.apk gives ids 0 and 1, and starting a.apk again still
     * posts under id 0.
     */
    public static ArrayList<String> notificationIdList = new ArrayList<>();

    /**
     * adData must be non-null because getMaterial is called at once; material later supplies the
     * notification text.
     */
    public AdDownloadListener(Context context, SAAllianceAdData adData) {
        this.context = context;
        this.adData = adData;
        this.material = adData.getMaterial();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Static flag consumed once: when it is set, this call clears it and ignores the
            // download.
            if (SAAllianceWebViewActivity.skipNextDownload) {
                SAAllianceWebViewActivity.skipNextDownload = false;
                return;
            }


            // The default name is the MD5 of the URL; the branches below replace it only when they
            // find a name.
            apkName = Md5Utils2.md5(url);
            if (contentDisposition != null) {
                // Keeps the text after the last '='. With no '=', lastIndexOf gives -1 and the
                // whole header is kept.
                contentDisposition = contentDisposition.substring(contentDisposition.lastIndexOf('=') + 1);
            }

            if (contentDisposition != null && contentDisposition.length() > 0) {
                // Example: filename*=UTF-8''game.apk becomes UTF-8''game.apk after the '=' cut,
                // then game.apk once quotes and "UTF-8" are removed. Any folder part before the
                // last slash or backslash is then dropped.
                contentDisposition =
                        contentDisposition.replace("'", "")
                                .replace("\"", "")
                                .replace("UTF-8", "");
                contentDisposition = contentDisposition.substring(
                        Math.max(contentDisposition.lastIndexOf('/'), contentDisposition.lastIndexOf('\\')) + 1);

                // A header name without ".apk" leaves the MD5 name, because the URL is only tried
                // when the header is missing or empty.
                if (contentDisposition.contains(".apk")) {
                    apkName = contentDisposition.replace(".apk", "");
                }
            } else {
                try {
                    int startIndex = url.lastIndexOf("/") + 1;
                    int endIndex = url.indexOf(".apk", startIndex);
                    apkName = url.substring(startIndex, endIndex);
                } catch (Exception e) {
                    ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 002: " + e.getMessage(), e);
                }
            }

            final String apkNamePlus = "" + apkName + ".apk";


            // Ignores a second start for a file that is already downloading until onComplete
            // removes its name.
            if (downloadingApkList.contains(apkNamePlus)) {
                AdLog.logError("ADallianceLog", "downloading downloadingApkList  downloadingApkList downloadingApkList ");
                return;
            }

            Toast.makeText(context, "正在下载app", Toast.LENGTH_LONG).show();

            // Files go to nmssp_download under the external cache folder; the same path is used
            // for the file URI, the task, cacheDir and recordDownload.
            final String downloadPath = context.getExternalCacheDir() + "/" + "nmssp_download" + "/";
            NotificationCompat.Builder builder = null;
            PendingIntent contentIntent = null;

            // NotificationChannel exists only from API 26. The channel turns off lights, vibration
            // and sound, and creating it again with the same id on later downloads is allowed by
            // NotificationManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                String CHANNEL_ID = "download_channel_id";
                String CHANNEL_NAME = "Download Channel";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setVibrationPattern(new long[]{0L});
                channel.enableVibration(false);
                channel.setSound(null, null); // 设置为null禁止声音
                notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
                String text = material.getApkname();
                // Falls back to the derived file name when the material has no app name.
                if (text == null || text.length() == 0) {
                    text = apkNamePlus;
                }
                // Appended before the indexOf below, so the id is the first position of this name
                // in the list.
                notificationIdList.add(apkNamePlus);
                builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(com.alliance.ssp.ad.R.drawable.nmadssp_icon_shuffle_on)
                        .setContentTitle("下载中 " + apkName + ".apk")
                        .setContentText(text)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setOngoing(true);

                builder.setSound(null);
                builder.setVibrate(null);
                builder.setVibrate(new long[]{0L});
                builder.setDefaults(8);


                int indexId = notificationIdList
                        .indexOf(apkNamePlus);
                notificationManager.notify(indexId, builder.build());
            }

            final NotificationCompat.Builder notificationBuilder = builder;
            // The download only starts on API 26 and later, where notificationBuilder and
            // notificationManager were set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
                final Context finalContext = context;

                final com.alliance.ssp.ad.download.FileDownloadAgent fileDownloadAgent =
                        new com.alliance.ssp.ad.download.FileDownloadAgent(finalContext);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    final File file = new File(downloadPath, apkNamePlus);

                    // Reports a start event with the ad data and its request id before the task is
                    // created.
                    AnalyticsTracker.getInstance().trackEvent(
                            5, 0, adData, adData.getCrequestid(), "");

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The authority must match a FileProvider declared by the host app.
                    // getUriForFile throws IllegalArgumentException when the file's folder is not
                    // configured, and the outer catch reports it. The file does not need to exist
                    // yet.
                    Uri uri = FileProvider.getUriForFile(finalContext, finalContext.getPackageName() + ".NMSSPFileProvider", file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // setFlags replaces the flags added above, so the read grant is added again on
                    // the next line.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // 设置PendingIntent，用于当用户点击通知时触发打开app的逻辑或者直接安装

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android 12 a PendingIntent must state its mutability, so
                        // FLAG_IMMUTABLE is added on that branch.
                        contentIntent = PendingIntent.getActivity(finalContext, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        contentIntent = PendingIntent.getActivity(finalContext, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // Added before the task starts, because onProgress drops any update whose name
                    // is not in this list.
                    downloadingApkList.add(apkNamePlus);
                    final PendingIntent finalContentIntent = contentIntent;
                    downloadTask = ChapterCache2.create(fileDownloadAgent, null,
                            new DownloadCallback() {
                                @Override
                                public void onProgress(int i, int j) {
                                    // After onComplete removes the name, late progress calls
                                    // return here without touching the notification.
                                    if (!downloadingApkList.contains(apkNamePlus)) {
                                        return;
                                    }
                                    try {
                                        if (notificationBuilder != null) {
                                            // Computes j as a percentage of i: i=200 and j=150
                                            // give 75. At 98 or more the progress notification is
                                            // cancelled and onComplete posts the finished one.
                                            // With i of 0 and j above 0, the float result is
                                            // infinity, which casts to Integer.MAX_VALUE and also
                                            // cancels.
                                            int progress = (int) (j * 100.0f / i);
                                            if (progress >= 98) {
                                                int finalIndexId = notificationIdList
                                                        .indexOf(apkNamePlus);
                                                notificationManager.cancel(finalIndexId);

                                                return;
                                            }

                                            notificationBuilder.setProgress(100, progress, false);
                                            notificationBuilder.setContentText("下载" + progress + "%");
                                            int finalIndexId = notificationIdList
                                                    .indexOf(apkNamePlus);
                                            notificationManager.notify(finalIndexId, notificationBuilder.build());
                                        }
                                    } catch (Exception e) {
                                        ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 003: " + e.getMessage(), e);
                                    }
                                }

                                // Runs on its own thread and posts the finished notification five
                                // times, 400 ms apart. It reads and increments the shared
                                // pollCount field, so it must start only after onComplete resets
                                // that field to 0. The uncaught-exception handler from
                                // NamedThreadFactory2 is set on the thread first.
                                private void runProgressLoop(NotificationCompat.Builder notificationBuilder2,
                                                             final String finalApkNamePlus,
                                                             final PendingIntent finalContentIntent) {
                                    Thread.currentThread()
                                            .setUncaughtExceptionHandler(NamedThreadFactory2.uncaughtExceptionHandler);

                                    while (pollCount < 5) {
                                        pollCount++;
                                        try {
                                            try {
                                                // An interrupt is reported, and the loop still goes
                                                // on to post the notification.
                                                Thread.sleep(400);
                                            } catch (InterruptedException e) {
                                                ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 004: " + e.getMessage(), e);
                                            }
                                            if (notificationBuilder2 != null) {
                                                notificationBuilder2.setContentTitle("下载完成 点击安装")
                                                        .setContentText(finalApkNamePlus)
                                                        .setProgress(0, 0, false)
                                                        .setOngoing(false);
                                                // 设置PendingIntent，用于当用户点击通知时触发打开app的逻辑或者直接安装
                                                if (finalContentIntent != null) {
                                                    notificationBuilder2.setContentIntent(finalContentIntent);
                                                }
                                                int finalIndexId = notificationIdList
                                                        .indexOf(finalApkNamePlus);
                                                notificationManager.notify(finalIndexId, notificationBuilder2.build());
                                            }
                                        } catch (Exception e) {
                                            ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 005: " + e.getMessage(), e);
                                        }


                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // Removing the name lets a later click on the same file
                                    // download it again, and it makes further onProgress calls
                                    // return early.
                                    if (downloadingApkList.contains(apkNamePlus)) {
                                        downloadingApkList.remove(apkNamePlus);
                                    }

                                    pollCount = 0;
                                    // 创建延时任务线程执行代码
                                    final NotificationCompat.Builder notificationBuilder2 = notificationBuilder;
                                    final String finalApkNamePlus = apkNamePlus;


                                    // notificationBuilder2 is the same builder object as
                                    // notificationBuilder, so the loop thread and the code below
                                    // both change one builder.
                                    new Thread(() ->  runProgressLoop(notificationBuilder2, finalApkNamePlus, finalContentIntent)).start();


                                    // Passes this listener's context, the folder and the file
                                    // name, reading the context through the static getContext
                                    // accessor.
                                    DeviceOrientationUtils.recordDownload(getContext(AdDownloadListener.this), downloadPath, apkNamePlus);

                                    try {
                                        if (notificationBuilder != null) {
                                            // Turns the ongoing progress notification into a
                                            // dismissible finished one that opens the install
                                            // intent when tapped.
                                            notificationBuilder.setContentTitle("下载完成 点击安装")
                                                    .setContentText(apkNamePlus)
                                                    .setProgress(0, 0, false)
                                                    .setOngoing(false);
                                            // 设置PendingIntent，用于当用户点击通知时触发打开app的逻辑或者直接安装
                                            if (finalContentIntent != null) {
                                                notificationBuilder.setContentIntent(finalContentIntent);
                                            }
                                            int indexId = notificationIdList
                                                    .indexOf(apkNamePlus);
                                            notificationManager.notify(indexId, notificationBuilder.build());


                                            try {
                                                // Blocks the thread that called onComplete for 200
                                                // ms; an interrupt is only reported.
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 007: " + e.getMessage(), e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 006: " + e.getMessage(), e);
                                    }

                                    // Reports a completion event with the same ad data and request
                                    // id as the start event.
                                    AnalyticsTracker.getInstance().trackEvent(
                                            5, 2, adData,
                                            adData.getCrequestid(), "");
                                }
                            });
                    // The task receives the file name and URL through a ReaderState before it
                    // starts.
                    readerState = new ReaderState(apkNamePlus, url);
                    downloadTask.setReaderState(readerState);


                    // cacheDir is static, so every ChapterCache2 in the process sees the folder
                    // set by the latest download.
                    ChapterCache2.cacheDir = downloadPath;
                    downloadTask.startCacheTask(url, downloadPath);
                }
            }
        } catch (Exception e) {
            // Any exception from the whole method, such as from the toast or FileProvider, is
            // reported and logged instead of being thrown back to the WebView.
            ErrorReporter.getInstance().reportError("004", "MyDownLoadListener 001: " + e.getMessage(), e);
            AdLog.logError("ADallianceLog", "MyDownLoadListener  MyDownLoadListener Exception" + e.getMessage());
        }
    }

    /**
     * Static accessor that the download callback uses to read the listener's context.
     */
    public static Context getContext(AdDownloadListener listener) {
        return listener.context;
    }

}

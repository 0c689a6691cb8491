/*
 * Shows a dialog, which cannot be dismissed, that promotes one recommended app: it opens the app
 * if its package is already installed, and otherwise downloads and installs its APK. initAdViews
 * fills the views from the AppRecDetailVO. The button's click handler then calls launchApp or
 * startDownload. startDownload removes any earlier file at a path derived from the package name
 * and version code, then starts a download. One shared listener updates the progress bar, retries
 * failed downloads after a delay, and checks the finished archive before passing it to installApk.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.entity.dialog.AppRecDetailVO;
import com.lanmelor.HzLogger;

import java.io.File;
import java.util.List;

/**
 * 推荐应用下载安装弹窗，不可取消
 */
public class IsActiveDialog extends AdDialog {
    public TextView downloadButton;
    public TextView productName;
    public TextView title;
    public ImageView icon;
    public RelativeLayout downloadLayout;
    public ProgressBar progressBar;
    public int interceptType;

    /**
     * Set to true by onConnected and onProgress, and to false by onPending, onPaused, onError and
     * onCompleted.
     */
    public boolean downloading;
    /**
     * Counts consecutive failed downloads. onCompleted resets it, and onError resets it once it
     * reaches three.
     */
    public int retryCount = 0;

    /**
     * Built once by getDownloadListener and reused by every download this dialog starts, so the
     * retry count carries across attempts.
     */
    public com.lanmelor.DownloadListener3 downloadListener;
    public Activity context;
    public AppRecDetailVO appDetail;
    public TextView uninstallTips;

    // 安装应用
    @SuppressLint("MissingPermission")
    public final void installApk(final String apkPath) {
        // Android 8.0 (API 26) added the per-app permission to install unknown sources. Older
        // versions skip the check and install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (b) {
                com.lanmelor.ActivityUtils.installApk(apkPath, context);
            } else {
                // When the app may not yet request installs, it asks for REQUEST_INSTALL_PACKAGES.
                // It installs only if the permission is granted, and shows a toast if it is
                // denied.
                com.lanmelor.PermissionChecker.with(context)
                        .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .request(new com.lanmelor.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                com.lanmelor.ActivityUtils.installApk(apkPath, context);
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean quick) {
                                ToastUtils.toast(R.string.hzwz_tips_install_permission_failed);
                            }
                        });
            }
        } else {
            com.lanmelor.ActivityUtils.installApk(apkPath, context);
        }
    }

    public IsActiveDialog(Activity context, int interceptType, AppRecDetailVO interceptBean) {
        super(context);
        this.context = context;
        this.appDetail = interceptBean;
        this.interceptType = interceptType;
        // Both a back press and a touch outside the dialog leave it open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidthAndX(Gravity.CENTER, 0.81f, 20);
    }

    @Override
    public void initAdViews() {
        icon = findViewById(R.id.iv_product_icon);
        downloadButton = findViewById(R.id.tv_download);
        productName = findViewById(R.id.tv_product_name);
        title = findViewById(R.id.tv_title_tips);
        uninstallTips = findViewById(R.id.tv_uninstall_tips);

        productName.setText(appDetail.getRecAppName());
        downloadLayout = findViewById(R.id.rl_intercept_download);
        progressBar = findViewById(R.id.pb_intercept_progress);
        GlideUtils.with(context, appDetail.getRecAppIcon(), icon, 23, R.mipmap.ic_launcher);
        title.setText(appDetail.getRecDesc());

        // The label reflects the install state only when the views are bound. The click handler
        // checks again at click time, so the action matches the current state even if the label is
        // stale.
        if (com.lanmelor.ActivityUtils.isAppInstalled(appDetail.getRecPackageName(), context)) {
            downloadButton.setText("打开");
        } else {
            downloadButton.setText("下载推荐应用");
        }
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_isactive;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return false;
    }

    @Override
    public void initListeners() {

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the button are ignored, so rapid taps cannot start parallel
                // downloads.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                String packageName = appDetail.getRecPackageName();
                if (com.lanmelor.ActivityUtils.isAppInstalled(packageName, context)) {
                    com.lanmelor.ActivityUtils.launchApp(packageName, context);
                } else {
                    startDownload();
                }
            }
        });
    }


    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean canCloseEarly() {
        return false;
    }

    // 延时重新下载
    public final void scheduleAutoDownload() {
        // A Handler created with no arguments uses the Looper of the calling thread. The retry
        // therefore runs on whichever thread delivered onError.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                startDownload();
            }
        };
        // postDelayed takes milliseconds, so the retry starts 2.5 seconds after the failure.
        handler.postDelayed(runnable, 2500);
    }


    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    public final com.lanmelor.DownloadListener3 getDownloadListener() {
        // Lazy creation means every call returns the same listener instance.
        if (downloadListener == null) {
            downloadListener = new com.lanmelor.DownloadListener3() {
                @Override
                public void onProgress(com.lanmelor.BaseDownloadTask task, long soFarBytes, long total) {
                    downloading = true;
                    downloadButton.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                    updateProgress(soFarBytes, total);

                }

                @Override
                public void onError(com.lanmelor.BaseDownloadTask task, Throwable e) {
                    HzLogger.error2( "CheckVersionDialog","下载失败---" + e.getMessage());
                    downloading = false;
                    retryCount++;
                    // Trace of three failures in a row: the first and second raise the count to 1
                    // and 2 and schedule a retry. The third raises it to 3, resets it to 0 and
                    // shows the button again, for three attempts in all.
                    if (retryCount < 3) {
                        scheduleAutoDownload();
                    } else {
                        retryCount = 0;
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                    }
                }

                public final void updateProgress(long progress, long total) {
                    // Converts bytes to a whole percentage. For example, 512 of 2048 gives 0.25 ×
                    // 100 = 25. Float division means a total of 0 with 0 bytes gives NaN, which
                    // Math.round turns into 0.
                    int index = Math.round(progress * 1.0f / total * 100);
                    progressBar.setProgress(index);
                }

                @Override
                public void onCompleted(com.lanmelor.BaseDownloadTask task) {
                    downloading = false;
                    retryCount = 0;
                    // The file is kept only if it parses as an APK and its package name equals the
                    // recommended one. Otherwise it is deleted and the button comes back so the
                    // user can try again.
                    if (com.lanmelor.ActivityUtils.getApkInfo(context, task.getPath()) == null
                            || !isRecommendedPackage(task.getPath())) {
                        try {
                            File file = new File(task.getPath());
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                    } else {
                        // The button is shown again before installing, so if the install is
                        // cancelled the user can start it again.
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                        installApk(task.getPath());
                    }
                }

                @Override
                public void onPending(com.lanmelor.BaseDownloadTask task) {
                    downloading = false;
                }

                @Override
                public void onConnected(com.lanmelor.BaseDownloadTask task, long soFarBytes, long total) {
                    downloading = true;
                    updateProgress(soFarBytes, total);

                }

                @Override
                public void onPaused(com.lanmelor.BaseDownloadTask task, long soFarBytes, long total) {
                    downloading = false;
                }
            };
        }
        return downloadListener;
    }

    private boolean isRecommendedPackage(String apkPath) {
        String expected = appDetail.getRecPackageName();
        if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(expected)) {
            return false;
        }
        // Flags of 0 read only the basic package data from the archive. A file that cannot be
        // parsed yields null, which counts as a mismatch.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null && expected.equals(info.packageName);
    }

    public final void startDownload() {
        downloadButton.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.VISIBLE);
        try {
            // The file name joins the package name and version code, so "app.demo" with version 12
            // becomes "app.demo12". Deleting any earlier file first means the download starts from
            // an empty file, and a failed delete is only logged.
            File oldApk = com.lanmelor.FileUtils3.getFileByPath(DownloadManager.instance.getDownPathByName(appDetail.getRecPackageName() + appDetail.getRecAppVersionCode()));
            if (oldApk.exists()) {
                oldApk.delete();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String path = DownloadManager.instance.getDownPathByName(appDetail.getRecPackageName() + appDetail.getRecAppVersionCode());
        // An empty path means there is no download location, so it shows a toast and no download
        // starts.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.toast("下载失败");
            return;
        }
        // The download URL comes from the recommendation data, and progress and completion reach
        // the shared listener returned by getDownloadListener.
        com.lanmelor.Downloader.getImpl().create(appDetail.getRecAppDownUrl())
                .setPath(path)
                .setListener(getDownloadListener())
                .start();
    }
}

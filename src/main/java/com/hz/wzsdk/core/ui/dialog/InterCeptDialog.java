/*
 * A non-cancellable dialog that steers the user to a target app described by an InterceptBean. The
 * main button opens that app when it is installed; otherwise it downloads the APK to a path keyed
 * by package name plus version code, shows progress, and installs the file once it checks out.
 * initAdViews binds the views and picks one of two layouts from the bean's use status, and
 * initListeners wires the two buttons. Each download shares a single cached listener, so the retry
 * counter and download flag persist across attempts, and the view fields are shared between click
 * handlers and listener callbacks.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.entity.dialog.InterceptBean;
import com.lanmelor.BaseDownloadTask;
import com.lanmelor.DownloadListener3;
import com.lanmelor.Downloader;
import com.lanmelor.ActivityUtils;
import com.lanmelor.HzLogger;
import com.lanmelor.FileUtils3;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionChecker;

import java.io.File;
import java.util.List;

public class InterCeptDialog extends AdDialog {

    public Activity activity;
    public InterceptBean interceptBean;
    public int interceptType;
    public InterceptDialog.ButtonListener buttonListener;
    public ImageView productIconView;
    public TextView downloadButton;
    public TextView oldAppButton;
    public TextView productNameView;
    public TextView titleTipsView;
    public ImageView titleImageView;
    public TextView uninstallTipsView;
    public RelativeLayout downloadLayout;
    public ProgressBar progressBar;
    public boolean downloading;
    public int retryCount;
    public DownloadListener3 downloadListener;

    /**
     * Cancel and outside-touch dismissal are both switched off, so within this class the dialog
     * closes only through the old-app button's dismiss call.
     */
    public InterCeptDialog(Activity activity, int interceptType, InterceptBean interceptBean) {
        super(activity);
        this.activity = activity;
        this.interceptBean = interceptBean;
        this.interceptType = interceptType;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidthAndX(Gravity.CENTER, 0.81f, 20);
    }

    @Override
    public void initListeners() {
        // Whether the app is installed is checked again at click time rather than trusting the
        // label set in initAdViews, so an app installed after the dialog was built is opened
        // instead of downloaded again.
        downloadButton.setOnClickListener(v -> {
            // The fast-double-click guard keeps one tap from starting two downloads.
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (ActivityUtils.isAppInstalled(interceptBean.getTargetPackageName() , activity)) {
                ActivityUtils.openApp(interceptBean.getTargetPackageName(), activity);
            } else {
                startDownload();
            }
        });

        oldAppButton.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            // The listener is optional; it is notified before dismiss runs.
            if (buttonListener != null) {
                buttonListener.onOldAppClick();
            }
            dismiss();
        });
    }
    /**
     * Called from the download button and from scheduleRetry. It swaps the button for the progress
     * layout, then deletes any file at the target path so each attempt starts from an empty file.
     * The file name joins the package name and version code, so "com.example" with version 12
     * becomes "com.example12".
     */
    public final void startDownload() {
        downloadButton.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.VISIBLE);
        // Remove any leftover file from a previous download before starting again
        try {
            File file = FileUtils3.getFileByPath(DownloadManager.instance.getDownPathByName(interceptBean.getTargetPackageName() + interceptBean.getTargetAppVersionCode()));
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // A failed delete is only logged, and the download still goes ahead.
            e.printStackTrace();
        }
        String downPath = DownloadManager.instance.getDownPathByName(interceptBean.getTargetPackageName() + interceptBean.getTargetAppVersionCode());
        // With no usable path the method shows a toast and returns before any task is created.
        if (TextUtils.isEmpty(downPath)) {
            ToastUtils.toast("下载失败");
            return;
        }
        // createDownloadListener returns the same instance on every call, so retries keep the same
        // retry count.
        Downloader.getImpl().create(interceptBean.getTargetAppDownUrl())
                .setPath(downPath)
                .setListener(createDownloadListener())
                .start();
    }

    @Override
    public void initAdViews() {
        productIconView = findViewById(R.id.iv_product_icon);
        downloadButton = findViewById(R.id.tv_download);
        oldAppButton = findViewById(R.id.tv_dowload_old);
        productNameView = findViewById(R.id.tv_product_name);
        titleTipsView = findViewById(R.id.tv_title_tips);
        titleImageView = findViewById(R.id.mtv_title);
        uninstallTipsView = findViewById(R.id.tv_uninstall_tips);
        productNameView.setText(interceptBean.getTargetAppName());
        downloadLayout = findViewById(R.id.rl_intercept_download);
        progressBar = findViewById(R.id.pb_intercept_progress);
        GlideUtils.with(activity, interceptBean.getTargetAppIcon(), productIconView, 23, R.mipmap.ic_launcher);
        // A use status of 0 hides the stay button and shows the uninstall tip with the first title
        // image; any other value shows the stay button and the second title image.
        if (interceptBean.getUseStatus() == 0) {
            oldAppButton.setVisibility(View.GONE);
            titleImageView.setImageResource(R.drawable.ic_intercept_title_1_min);
            uninstallTipsView.setVisibility(View.VISIBLE);
        } else {
            oldAppButton.setVisibility(View.VISIBLE);
            uninstallTipsView.setVisibility(View.GONE);
            titleImageView.setImageResource(R.drawable.ic_intercept_title_2_min);
        }
        titleTipsView.setText(interceptBean.getDiversionDesc());
        oldAppButton.setText("留在当前应用");
        // The label reflects whether the app is installed when the views are built, and only the
        // download label gets the breathing animation, which scales from 1.0 up to 1.1 and back.
        if (ActivityUtils.isAppInstalled(interceptBean.getTargetPackageName() , activity)) {
            downloadButton.setText("打开");
        } else {
            downloadButton.setText("下载推荐应用");
            AnimationUtils.startBreathAnimation(downloadButton, new float[]{1.0F, 1.05F, 1.1F, 1.05F, 1.0F});
        }
    }

    @SuppressLint("MissingPermission")
    public final void installApk(final String apkPath) {
        // From Android 8.0, installing APKs needs the install-unknown-apps permission. When it is
        // already allowed, the install starts at once; otherwise it starts only in onGranted, and
        // on denial a toast is shown and the downloaded file is left in place. Older versions
        // install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                ActivityUtils.installApk(apkPath, activity);
            } else {
                PermissionChecker.with(activity)
                        .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsName, boolean isAll) {
                                ActivityUtils.installApk(apkPath, activity);
                            }

                            @Override
                            public void onDenied(List<String> permissionsName, boolean isNeverAsk) {
                                ToastUtils.toast(R.string.hzwz_tips_install_permission_failed);
                            }
                        });
            }
        } else {
            ActivityUtils.installApk(apkPath, activity);
        }
    }

    public final DownloadListener3 createDownloadListener() {
        // The listener is created lazily on first use and cached in the field.
        if (downloadListener == null) {
            downloadListener = new DownloadListener3() {
                @Override
                public void onConnected(BaseDownloadTask task, long totalLength, long totalBytes) {
                    // The downloading flag is true while bytes are arriving and false after
                    // waiting, pausing, completion or error.
                    downloading = true;
                    updateProgress(totalLength, totalBytes);
                }

                @Override
                public void onProgress(BaseDownloadTask task, long totalLength, long totalBytes) {
                    downloading = true;
                    // Progress callbacks hide the button again, so the progress layout stays
                    // visible for as long as bytes keep arriving.
                    downloadButton.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                    updateProgress(totalLength, totalBytes);
                }

                @Override
                public void onWaiting(BaseDownloadTask task, long totalLength, long totalBytes) {
                    downloading = false;
                }

                @Override
                public void onPaused(BaseDownloadTask task) {
                    downloading = false;
                }

                @Override
                public void onCompleted(BaseDownloadTask task) {
                    downloading = false;
                    // Resetting the counter gives a later download its full set of retries.
                    retryCount = 0;
                    // An unreadable package is discarded instead of being installed
                    if (ActivityUtils.getApkInfo(activity, task.getPath()) == null) {
                        try {
                            new File(task.getPath()).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both outcomes restore the download button; only a readable package goes
                        // on to installation.
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                    } else {
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                        installApk(task.getPath());
                    }
                }

                @Override
                public void onError(BaseDownloadTask task, Throwable e) {
                    HzLogger.error2("CheckVersionDialog", "下载失败---" + e.getMessage());
                    downloading = false;
                    // The counter allows three attempts in all: the first and second errors
                    // schedule a retry (counts 1 and 2), while the third reaches 3, resets to 0
                    // and restores the button.
                    retryCount++;
                    if (retryCount < 3) {
                        scheduleRetry();
                    } else {
                        retryCount = 0;
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                    }
                }

                // The percentage is the first argument divided by the second, times 100, then
                // rounded: 512 of 2048 gives 25.0, shown as 25.
                public final void updateProgress(long totalLength, long totalBytes) {
                    float f = totalLength * 1.0f / totalBytes * 100;
                    progressBar.setProgress(Math.round(f));
                }
            };
        }
        return downloadListener;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_intercept;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean canCloseEarly() {
        return false;
    }


    /**
     * Returns this so it can be chained after the constructor; a null listener is allowed, and the
     * stay button then only dismisses.
     */
    public InterCeptDialog setButtonListener(InterceptDialog.ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    // Restarts the download after a short delay
    public final void scheduleRetry() {
        // The retry runs after 2500 ms and goes back through startDownload, so the partial file is
        // deleted and the download restarts from zero with the same listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDownload();
            }
        }, 2500);
    }

}

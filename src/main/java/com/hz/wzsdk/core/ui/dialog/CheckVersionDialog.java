/*
 * Shows an app-update dialog for one VersionBean, lets the user decline or download the new APK,
 * and hands a valid download to the system installer. The constructor stores the bean and makes
 * the dialog non-cancelable. initListeners and initData read the view fields, so initAdViews must
 * have run before them. The right button and the finish label both ask for storage permission and
 * then call startDownload, which starts a Downloader task; one cached listener drives the progress
 * UI, the retries and the install. Each user step and download outcome is sent to statusReporter
 * as a numeric code.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.FilePathUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.widget.PorgressButton;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.entity.upgrade.VersionBean;
import com.lanmelor.ActivityUtils;
import com.lanmelor.BaseDownloadTask;
import com.lanmelor.DialogView;
import com.lanmelor.DownloadListener3;
import com.lanmelor.DownloadStatusReporter;
import com.lanmelor.Downloader;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionChecker;
import com.lanmelor.AppInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The DialogView callbacks and the ad error hooks have empty bodies, so nothing happens when they
 * are called.
 */
public class CheckVersionDialog extends AdDialog implements DialogView {

    public TextView contentView;
    public TextView titleView;
    public TextView leftButton;
    public TextView rightButton;
    public TextView downloadFinishView;
    public VersionBean versionBean;
    public PorgressButton progressButton;
    /**
     * Set to true by onProgress and onPending, and back to false by completion, error, warning and
     * pause. While it is true, taps on progressButton are ignored.
     */
    public boolean isDownloading;
    public View operateLayout;
    public DownloadListener3 downloadListener;

    /**
     * Set in initData from the bean's force flag. It decides whether the left button ends the
     * process or only closes the dialog.
     */
    public boolean forceUpdate;
    /**
     * Counts consecutive download errors. It is reset to zero on completion and after the third
     * failure.
     */
    public int retryCount;
    /**
     * Resolved once when the class is initialized, so ResUtils must already be able to read
     * resources by then.
     */
    public static final String PERMISSION_TIP = ResUtils.getString(R.string.hzwz_tips_app_update_permission);
    /**
     * Filled by injection, so every report call below checks it for null, together with
     * versionBean.
     */
    @InjectPresenter
    public DownloadStatusReporter statusReporter;

    public CheckVersionDialog(Activity activity, VersionBean infoBean) {
        super(activity);
        setupDialog(infoBean);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_update_dialog_view;
    }

    @Override
    public boolean canDismissOnBack() {
        // Works with the key listener in setupDialog so that the back key never closes the dialog.
        return false;
    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public void onError(String adId) {

    }

    @Override
    public void onRequestError(String adId) {

    }

    @Override
    public void initListeners() {
        // Code 3 is reported right away. The exit or dismiss runs 200 ms later on the main looper.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusReporter != null && versionBean != null) {
                    statusReporter.report(versionBean.getVersionId(), versionBean.getVersionCode(), 3);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (forceUpdate) {
                            XUtil.getActivityLifecycleHelper().finishAllActivity();
                            System.exit(0);
                        } else {
                            // The isShowing check turns a late run into a no-op if the dialog is
                            // already gone.
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    }
                }, 200);
            }
        });

        // Code 2 is reported right after the permission request is made, whatever the user later
        // answers.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
                if (statusReporter != null && versionBean != null) {
                    statusReporter.report(versionBean.getVersionId(), versionBean.getVersionCode(), 2);
                }
            }
        });
        // Repeats the permission-then-download path, so a tap here starts a new download to the
        // same file path.
        downloadFinishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermission();
            }
        });
        // Acts as a manual restart after a failure. It does nothing while a task reports progress
        // or pending.
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDownloading) {
                    return;
                }
                startDownload();


            }
        });
    }

    /**
     * Created lazily and reused, so every download and automatic retry reports into the same
     * callbacks and shared fields.
     */
    public final DownloadListener3 getDownloadListener() {

        if (downloadListener == null) {
            downloadListener = new DownloadListener3() {
                @Override
                public void onProgress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    isDownloading = true;
                    downloadFinishView.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.GONE);
                    progressButton.setVisibility(View.VISIBLE);
                    updateProgress(soFarBytes, totalBytes);
                }

                public final void updateProgress(long soFarBytes, long totalBytes) {
                    // Math.round on a float yields an int. For example, 3,000,000 of 12,000,000
                    // bytes gives 0.25 × 100 = 25, shown as "25%".
                    int progress = Math.round(soFarBytes * 1.0F / totalBytes * 100);
                    progressButton.setDescText(ResUtils.getString(R.string.hzwz_text_updating));
                    progressButton.setProgressText(progress + "%");
                    progressButton.setProgress(progress);
                }

                @Override
                public void onCompleted(BaseDownloadTask task) {
                    isDownloading = false;
                    // Resetting here gives a later, separate download the full three attempts.
                    retryCount = 0;
                    // no package info means the downloaded apk is unusable
                    if (ActivityUtils.getApkInfo(XUtil.getContext(), task.getPath()) == null) {
                        try {
                            // The unusable file is removed, code 6 is reported, and the fail text
                            // is shown. isDownloading is false again, so a tap on progressButton
                            // can start over.
                            new File(task.getPath()).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (statusReporter != null && versionBean != null) {
                            statusReporter.report(versionBean.getVersionId(), versionBean.getVersionCode(), 6);
                        }
                        progressButton.setVisibility(View.VISIBLE);
                        progressButton.setDescText(ResUtils.getString(R.string.hzwz_text_updating_fail));
                    } else {
                        // On success the finish label replaces the buttons, the installer is
                        // started, and code 5 is reported.
                        downloadFinishView.setVisibility(View.VISIBLE);
                        operateLayout.setVisibility(View.GONE);
                        progressButton.setVisibility(View.GONE);
                        installApk(task.getPath());
                        if (statusReporter != null && versionBean != null) {
                            statusReporter.report(versionBean.getVersionId(), versionBean.getVersionCode(), 5);
                        }
                    }
                }

                @Override
                public void onPending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    isDownloading = true;
                    // Pending updates only refresh the bar while the dialog is visible, but the
                    // busy flag is set either way.
                    if (isShowing()) {
                        updateProgress(soFarBytes, totalBytes);
                    }
                }

                @Override
                public void onError(BaseDownloadTask task, Throwable e) {
                    HzLogger.error2(
                            "CheckVersionDialog",
                            "下载失败---" + e.getMessage());
                    isDownloading = false;
                    if (statusReporter != null && versionBean != null) {
                        statusReporter.reportWithMessage(versionBean.getVersionId(), versionBean.getVersionCode(), 6, e.getMessage());
                    }
                    // Trace: the first error makes the count 1 and the second makes it 2, and each
                    // schedules a retry. The third makes it 3, so the count goes back to 0 and the
                    // fail text is shown. That is three attempts in all before the user must tap
                    // again.
                    retryCount++;
                    if (retryCount < 3) {
                        scheduleRetry();
                    } else {
                        retryCount = 0;
                        progressButton.setVisibility(View.VISIBLE);
                        progressButton.setDescText(ResUtils.getString(R.string.hzwz_text_updating_fail));
                    }
                }

                @Override
                public void onWarn(BaseDownloadTask task) {
                    // Clearing the flag after a warning or a pause lets a tap on progressButton
                    // start the task again.
                    isDownloading = false;
                }

                @Override
                public void onPaused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    isDownloading = false;
                }

            };
        }
        return downloadListener;
    }


    @Override
    public void initAdViews() {
        // These lookups need the layout from getCustomViewLayoutId to be inflated already, and
        // they must run before initListeners uses the views.
        contentView = findViewById(R.id.tv_update_content);
        titleView = findViewById(R.id.tv_update_title);
        leftButton = findViewById(R.id.tv_left_gray);
        rightButton = findViewById(R.id.tv_right_red);
        progressButton = findViewById(R.id.progress_button);
        operateLayout = findViewById(R.id.rl_operate);
        downloadFinishView = findViewById(R.id.tv_download_finish);
    }

    @Override
    public void initData() {
        // The base class's initData runs first; after that the text fields are filled from
        // versionBean, which must not be null here.
        super.initData();
        contentView.setText(versionBean.getDesc());
        AppInfoUtils.getIconType();
        titleView.setText("V" + versionBean.getVersionName());
        // Only the value 1 means forced. In forced mode the exit text is set but the button is
        // hidden, so the user has no way to decline.
        if (versionBean.getIsForceUpdate() == 1) { //1： 强制更新
            forceUpdate = true;
            leftButton.setText(R.string.hzwz_text_exit_app);
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            forceUpdate = false;
            leftButton.setText(R.string.hzwz_text_not_update);
        }
    }


    public final void requestStoragePermission() {
        // Runs only when the held activity is a FragmentActivity. For any other activity the tap
        // does nothing and no download starts.
        if (activityRef.get() instanceof FragmentActivity) {
            PermissionChecker.with(activityRef.get())
                    .permissions(PermissionUtils.getExternalStoragePermission(activityRef.get()))
                    .callback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The operate buttons are swapped for the progress bar only if the
                            // dialog is still visible, but the download starts in both cases.
                            if (isShowing()) {
                                operateLayout.setVisibility(View.GONE);
                                progressButton.setVisibility(View.VISIBLE);
                            }
                            startDownload();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.toast(PERMISSION_TIP);
                        }
                    });
        }
    }


    public final void startDownload() {
        if (statusReporter != null && versionBean != null) {
            // Code 4 is reported for every start, and this includes each automatic retry.
            statusReporter.report(versionBean.getVersionId(), versionBean.getVersionCode(), 4);
        }
        // No separator is placed between the package name and the version name. For example,
        // package com.example.app with version 2.1.0 gives ".../com.example.app2.1.0.apk", and
        // each retry targets that same file.
        String filePath = FilePathUtils.getUpdateApkDownPath() + "/" + AppUtils.getPackageName() + versionBean.getVersionName() + ".apk";
        // The bar is reset to 0 of 100 before the task reports anything.
        progressButton.setDescText("下载中");
        progressButton.setProgressText("0%");
        progressButton.setMaxProgress(100);
        Downloader.getInstance().create(versionBean.getAppDownUrl())
                .setPath(filePath)
                .setListener(getDownloadListener())
                .start();


    }

    @SuppressLint("MissingPermission")
    public final void installApk(final String apkPath) {
        // From Android 8.0 on, installing another package needs the install-packages permission.
        // It is requested only when canRequestPackageInstalls is false. On older versions the
        // installer is opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activityRef.get().getPackageManager().canRequestPackageInstalls()) {
                ActivityUtils.installApk(apkPath, getContext());
            } else {
                PermissionChecker.with(activityRef.get())
                        .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .callback(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                ActivityUtils.installApk(apkPath, CheckVersionDialog.this.getContext());
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // If the permission is denied, only a toast is shown; the
                                // downloaded file stays on disk and the finish label stays
                                // visible.
                                ToastUtils.toast(R.string.hzwz_tips_install_permission_failed);
                            }
                        });
            }
        } else {
            ActivityUtils.installApk(apkPath, getContext());
        }
    }


    public void setupDialog(VersionBean infoBean) {
        versionBean = infoBean;
        // Touches outside the dialog and cancel requests are both turned off. The dialog is
        // centered with a width factor of 0.78.
        this.setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for every back key event, both down and up. This consumes the event
                // so that the back key never reaches the dialog's default handling.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void show() {
        // Code 1 is reported only after super.show has run.
        super.show();
        if (statusReporter != null && versionBean != null) {
            statusReporter.report(versionBean.getVersionId(), versionBean.getVersionCode(), 1);
        }
    }

    /**
     * A plain holder for status codes and icons. Its int fields start at 0 and its drawables at
     * null until something assigns them.
     */
    public static class DownloadStatusCodes {
        public int idleCode;
        public int startCode;

        public int pendingCode;

        public int queuedCode;
        public int connectingCode;
        public int progressCode;

        public int retryCode;

        public int waitingCode;
        public int cancelCode;
        public int grantedCode;


        public int blockCompleteCode;

        public int completedCode;

        public int errorCode;
        public int warnCode;
        public int unknownCode;

        public int updateCode;
        public int pauseCode;
        public int resumeCode;

        public Drawable successIcon, errorIcon, warningIcon, pendingIcon, doneIcon;

    }

    /**
     * Copies an asset into the given path in 1 KB chunks. It returns true only if the copy and the
     * first closes finish without an IOException. The finally block closes both streams again, and
     * a second close of a closed stream does nothing.
     */
    public boolean copyAssetFile(Context context, String assetFileName, String fullTargetFileName) {
        boolean flag = false;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getAssets().open(assetFileName);

            File file = new File(fullTargetFileName);
            // createNewFile returns false if the file already exists. The FileOutputStream below
            // then truncates the existing file.
            file.createNewFile();

            // 以输出流写到上面新创建的文件
            fileOutputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at end of stream, so the loop ends there. Zero-byte reads also end
            // it.
            while ((count = inputStream.read(buffer)) > 0) {

                fileOutputStream.write(buffer, 0, count);
            }

            // 关闭资源
            fileOutputStream.close();
            inputStream.close();
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public final void scheduleRetry() {
        // A Handler made with no arguments uses the looper of the thread that calls scheduleRetry.
        // The retry runs 2.5 s later and reuses the same URL, path and listener.
        new Handler().postDelayed(() -> {
            startDownload();
        }, 2500L);
    }

}

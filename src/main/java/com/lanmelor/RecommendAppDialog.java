/*
 * Builds and shows a non-cancelable dialog that recommends one app and either launches it, if it
 * is installed, or downloads its APK and installs it. The constructor inflates the layout and sets
 * up the dialog. initViews then fills the views from appInfo, and bindClickListeners wires the
 * buttons to those views. A download runs startDownloadTask, then Downloader, then one lazily
 * created callback. The callback switches between the button and the progress layout and counts
 * failures, retrying twice after a delay. When a download completes it checks the file is a valid
 * APK and installs it, asking for install permission on Android O and later.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.entity.dialog.AppRecDetailVO;

import java.io.File;
import java.util.List;

public class RecommendAppDialog {
    public final BaseDialog dialog;
    public final View mContentView;
    public Activity activity;
    public AppRecDetailVO appInfo;
    public ImageView productIconView;
    public TextView downloadButton;
    public TextView productNameView;
    public ImageView backButton;
    public TextView titleTipsView;
    public TextView uninstallTipsView;
    public RelativeLayout downloadLayout;
    public ProgressBar progressBar;
    public boolean downloading;
    /**
     * Consecutive failed download attempts; reset to 0 on completion or after the third failure.
     */
    public int retryCount;
    /**
     * 1 shows the back button and lets the Back key dismiss; 2 hides the back button; in every
     * case the Back key is consumed.
     */
    public int dialogType;
    public DialogButtonListener dialogListener;
    /**
     * Created on first use by getDownloadCallback and reused for every later download and retry.
     */
    public DownloadListener3 downloadCallback;

    public interface DialogButtonListener {
        void onButtonClick();
    }

    public RecommendAppDialog setDialogListener(DialogButtonListener listener) {
        this.dialogListener = listener;
        return this;
    }

    public RecommendAppDialog(Activity activity, int type, AppRecDetailVO interceptInfo) {
        this.activity = activity;
        this.appInfo = interceptInfo;
        this.dialogType = type;
        this.dialog = new BaseDialog(activity, R.style.ActionSheetDialogStyle);
        this.mContentView = View.inflate(activity, R.layout.dialog_isactive_full, null);
        this.dialog.setContentView(this.mContentView);
        this.dialog.setupWindowStyle();
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Keys other than Back are not handled here; Back always returns true, so only
                // type 1 closes the dialog, since cancelling is also disabled.
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (type == 1) {
                    RecommendAppDialog.this.dismissDialog();
                    return true;
                } else if (type != 2) {
                    return true;
                } else {
                    return true;
                }
            }
        });
        // initViews must run first: bindClickListeners attaches listeners to the views it looks
        // up.
        initViews();
        bindClickListeners();
    }

    public void show() {
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.show();
        }
    }

    /**
     * Looks up the views, fills them from appInfo and sets the back button and download button
     * label according to dialogType and install state.
     */
    public final void initViews() {
        this.productIconView = (ImageView) this.mContentView.findViewById(R.id.iv_product_icon);
        this.downloadButton = (TextView) this.mContentView.findViewById(R.id.tv_download);
        this.productNameView = (TextView) this.mContentView.findViewById(R.id.tv_product_name);
        this.backButton = (ImageView) this.mContentView.findViewById(R.id.iv_back);
        this.titleTipsView = (TextView) this.mContentView.findViewById(R.id.tv_title_tips);
        this.uninstallTipsView = (TextView) this.mContentView.findViewById(R.id.tv_uninstall_tips);
        this.productNameView.setText(this.appInfo.getRecAppName());
        this.downloadLayout = (RelativeLayout) this.mContentView.findViewById(R.id.rl_intercept_download);
        this.progressBar = (ProgressBar) this.mContentView.findViewById(R.id.pb_intercept_progress);
        ImageView imageView = this.productIconView;
        Activity activity2 = this.activity;
        GlideUtils.with(activity2, this.appInfo.getRecAppIcon(), imageView, 23, R.mipmap.ic_launcher);
        this.titleTipsView.setText(this.appInfo.getRecDesc());
        // A type other than 1 or 2 leaves the back button visibility as the layout defines it.
        int i = this.dialogType;
        if (i == 1) {
            this.backButton.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.backButton.setVisibility(View.INVISIBLE);
        }
        // The label is chosen once here ("打开", open, when installed, otherwise download); the
        // click handler checks the install state again at click time.
        if (ActivityUtils.isAppInstalled(this.appInfo.getRecPackageName(), this.activity)) {
            this.downloadButton.setText("打开");
        } else {
            this.downloadButton.setText("下载推荐应用");
        }
    }

    public final void bindClickListeners() {
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicks that isFastDoubleClick reports as too quick are ignored, so one tap
                // cannot start two downloads.
                if (!ClickUtils.isFastDoubleClick(v)) {
                    if (ActivityUtils.isAppInstalled(RecommendAppDialog.this.appInfo.getRecPackageName(), RecommendAppDialog.this.activity)) {
                        ActivityUtils.launchApp(RecommendAppDialog.this.appInfo.getRecPackageName(), RecommendAppDialog.this.activity);
                    } else {
                        RecommendAppDialog.this.startDownloadTask();
                    }
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick(v)) {
                    RecommendAppDialog.this.dialog.dismiss();
                }
            }
        });
    }

    /**
     * A null listener, or a null dialog, is ignored.
     */
    public void addOnDialogListener(BaseDialog.OnDialogListener listener) {
        if (listener != null) {
            BaseDialog baseDialog = this.dialog;
            if (baseDialog != null) {
                baseDialog.addOnDialogListener(listener);
            }
        }
    }

    public final DownloadListener3 getDownloadCallback() {
        if (this.downloadCallback == null) {
            // Each callback below switches the visible control between downloadButton and
            // downloadLayout and updates the downloading flag.
            this.downloadCallback = new DownloadListener3() {
                @Override // com.lanmelor.DownloadListener3
                public void onCompleted(BaseDownloadTask task) {
                    RecommendAppDialog.this.downloading = false;
                    RecommendAppDialog.this.retryCount = 0;
                    // A null result from getApkInfo is treated as an unusable file: it is deleted
                    // and the button comes back without installing; otherwise the button comes
                    // back and installation starts.
                    if (ActivityUtils.getApkInfo(RecommendAppDialog.this.activity, task.getPath()) == null) {
                        try {
                            new File(task.getPath()).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RecommendAppDialog.this.downloadButton.setVisibility(View.VISIBLE);
                        RecommendAppDialog.this.downloadLayout.setVisibility(View.GONE);
                    } else {
                        RecommendAppDialog.this.downloadButton.setVisibility(View.VISIBLE);
                        RecommendAppDialog.this.downloadLayout.setVisibility(View.GONE);
                        RecommendAppDialog.this.installApk(task.getPath());
                    }
                }

                @Override // com.lanmelor.DownloadListener3
                public void onStarted(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    RecommendAppDialog.this.downloading = true;
                    // Only the progress is set here; startDownloadTask already swapped the button
                    // for the progress layout.
                    updateProgress(soFarBytes, totalBytes);
                }

                @Override // com.lanmelor.DownloadListener3
                public void onProgress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    RecommendAppDialog.this.downloading = true;
                    RecommendAppDialog.this.downloadButton.setVisibility(View.GONE);
                    RecommendAppDialog.this.downloadLayout.setVisibility(View.VISIBLE);
                    updateProgress(soFarBytes, totalBytes);
                }

                @Override // com.lanmelor.DownloadListener3
                public void onPaused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    RecommendAppDialog.this.downloading = false;
                }

                @Override // com.lanmelor.DownloadListener3
                public void onError(BaseDownloadTask task, Throwable e) {
                    HzLogger.error2("CheckVersionDialog", "下载失败---" + e.getMessage());
                    RecommendAppDialog.this.downloading = false;
                    RecommendAppDialog.this.retryCount++;
                    // The count starts at 0, so the first and second errors (1 and 2) each
                    // schedule a retry, and the third error (3) resets the count and shows the
                    // button again: at most three attempts in a row.
                    if (RecommendAppDialog.this.retryCount < 3) {
                        RecommendAppDialog.this.scheduleRetry();
                        return;
                    }
                    RecommendAppDialog.this.retryCount = 0;
                    RecommendAppDialog.this.downloadButton.setVisibility(View.VISIBLE);
                    RecommendAppDialog.this.downloadLayout.setVisibility(View.GONE);
                }

                @Override // com.lanmelor.DownloadListener3
                public void onCanceled(BaseDownloadTask task) {
                    RecommendAppDialog.this.downloading = false;
                }

                public final void updateProgress(long soFarBytes, long totalBytes) {
                    // Progress as a percentage: 512 of 2048 bytes gives 0.25 × 100 = 25. With
                    // totalBytes 0 and soFarBytes 0 the division is NaN, and Math.round turns that
                    // into 0.
                    RecommendAppDialog.this.progressBar.setProgress(Math.round((((float) soFarBytes) * 1.0f) / ((float) totalBytes) * 100.0f));
                }
            };
        }
        return this.downloadCallback;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; the download restarts after 2.5 seconds.
     */
    public final void scheduleRetry() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RecommendAppDialog.this.startDownloadTask();
            }
        }, 2500L);
    }

    public final void startDownloadTask() {
        // The progress layout is shown before the download begins, so onStarted only needs to set
        // the percentage.
        this.downloadButton.setVisibility(View.GONE);
        this.downloadLayout.setVisibility(View.VISIBLE);
        try {
            // The file name is the package name followed by the version code (for example
            // "com.example.app" and 12 give "com.example.app12"). Any old file at that path is
            // deleted so the download starts fresh, and a failure here is only printed.
            File file = FileUtils3.getFileByPath(DownloadManager.instance.getDownPathByName(this.appInfo.getRecPackageName() + this.appInfo.getRecAppVersionCode()));
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = DownloadManager.instance.getDownPathByName(this.appInfo.getRecPackageName() + this.appInfo.getRecAppVersionCode());
        // An empty path from DownloadManager stops the download and shows a "下载失败" (download
        // failed) toast.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.toast("下载失败");
        } else {
            // The same lazily created callback is attached to each attempt, so retryCount carries
            // over across retries.
            Downloader.getInstance().create(this.appInfo.getRecAppDownUrl()).setPath(path).setListener(getDownloadCallback()).start();
        }
    }

    /**
     * Hides the soft keyboard, then dismisses only a dialog that is showing, so repeated calls do
     * nothing more.
     */
    public void dismissDialog() {
        KeyboardUtils.hideSoftInput(this.activity);
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @SuppressLint({"MissingPermission"})
    public final void installApk(final String path) {
        // From Android O, installing an APK needs the app to be allowed to request installs. If it
        // is allowed, install now; if not, request REQUEST_INSTALL_PACKAGES, install when granted,
        // and show a toast when denied. Earlier versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.activity.getPackageManager().canRequestPackageInstalls()) {
                ActivityUtils.installApk(path, this.activity);
            } else {
                PermissionChecker.with(this.activity).permission("android.permission.REQUEST_INSTALL_PACKAGES").request(new PermissionCallback() {
                    @Override // com.lanmelor.PermissionCallback
                    public void onGranted(List<String> granted, boolean allGranted) {
                        ActivityUtils.installApk(path, RecommendAppDialog.this.activity);
                    }

                    @Override // com.lanmelor.PermissionCallback
                    public void onDenied(List<String> denied, boolean neverDenied) {
                        ToastUtils.toast(R.string.hzwz_tips_install_permission_failed);
                    }
                });
            }
        } else {
            ActivityUtils.installApk(path, this.activity);
        }
    }
}

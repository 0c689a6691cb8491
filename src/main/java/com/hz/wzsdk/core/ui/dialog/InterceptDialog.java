/*
 * Shows a full-width bottom dialog that points the user from an app, given by packageName, to a
 * recommended target app described by an InterceptBean. The constructor builds the dialog, then
 * initViews sets its labels and visibility and initListeners wires the buttons. The main button
 * opens the target if it is installed; otherwise startDownload fetches the APK through Downloader
 * with one cached listener. On completion the listener checks the archive's package name before
 * installApk runs, and on errors it retries after a delay, counting attempts in the shared
 * retryCount field. Callers construct the dialog, optionally set listeners, then call show.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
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
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.entity.dialog.InterceptBean;
import com.lanmelor.ActivityUtils;
import com.lanmelor.BaseDownloadTask;
import com.lanmelor.DownloadListener3;
import com.lanmelor.Downloader;
import com.lanmelor.FileUtils3;
import com.lanmelor.HzLogger;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionChecker;

import java.io.File;
import java.util.List;

public class InterceptDialog {

    private Activity context;
    private final BaseDialog dialog;
    private final View dialogView;
    private InterceptBean interceptBean;
    private ImageView productIconView;
    private TextView downloadView,oldDownloadView ;
    private TextView productNameView,titleTipsView,uninstallTipsView;
    private ImageView backView;
    private ImageView titleImageView;
    private int dialogType;//为1时显示返回按钮，返回键可关闭弹框
    private ButtonListener buttonListener;
    private RelativeLayout downloadLayout;
    private ProgressBar progressBar;
    private com.lanmelor.DownloadListener3 downloadListener;
    private boolean downloading;
    /**
     * Counts consecutive download errors. It is reset to 0 when a download completes or when
     * retrying gives up.
     */
    private int retryCount;
    /**
     * Package of the app the user came from. It only picks the old-app button label when
     * dialogType is 1.
     */
    private String packageName;

    public InterceptDialog(Activity context, int dialogType,InterceptBean interceptBean,String packageName){
        this.context=context;
        this.interceptBean=interceptBean;
        this.dialogType=dialogType;
        this.packageName = packageName;
        dialog = new BaseDialog(context, R.style.ActionSheetDialogStyle);
        dialogView = View.inflate(context, R.layout.dialog_intercept_full, null);
        dialog.setContentView(dialogView);
        dialog.setFullWidthBottom();
        // With cancelling disabled, only the key listener below and the buttons can close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is always consumed, so the default cancel never runs. onKey fires
                // for both key down and key up, so dismiss2 may run twice; its isShowing check
                // makes the second call do nothing.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if(dialogType == 1){
                        dismiss2();
                    }
                    return true;
                }
                return false;
            }
        });
        initViews();
        initListeners();
    }

    private void initViews() {
        productIconView = (ImageView) dialogView.findViewById(R.id.iv_product_icon);
        downloadView = (TextView) dialogView.findViewById(R.id.tv_download);
        oldDownloadView = (TextView) dialogView.findViewById(R.id.tv_dowload_old);
        productNameView = (TextView) dialogView.findViewById(R.id.tv_product_name);
        backView = (ImageView) dialogView.findViewById(R.id.iv_back);
        titleTipsView = (TextView) dialogView.findViewById(R.id.tv_title_tips);
        titleImageView = (ImageView) dialogView.findViewById(R.id.mtv_title);
        uninstallTipsView = (TextView)dialogView.findViewById(R.id.tv_uninstall_tips);
        productNameView .setText(interceptBean.getTargetAppName());
        downloadLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_intercept_download);
        progressBar = (ProgressBar) dialogView.findViewById(R.id.pb_intercept_progress);
        GlideUtils.with(context, interceptBean.getTargetAppIcon(), productIconView, 23, R.mipmap.ic_launcher);
        // A use status of 0 hides the old-app button and shows the uninstall tips with title image
        // 1. Any other value shows the old-app button and title image 2.
        if(interceptBean.getUseStatus()==0){
            oldDownloadView.setVisibility(View.GONE);
            uninstallTipsView.setVisibility(View.VISIBLE);
            titleImageView.setImageResource(R.drawable.ic_intercept_title_1);
        }else{
            oldDownloadView.setVisibility(View.VISIBLE);
            uninstallTipsView.setVisibility(View.GONE);
            titleImageView.setImageResource(R.drawable.ic_intercept_title_2);
        }
        titleTipsView.setText(interceptBean.getDiversionDesc());
        // Only type 1 relabels the old-app button and shows the back arrow. Other types keep the
        // layout's default label and visibility.
        if(dialogType == 1){
            if(ActivityUtils.isAppInstalled(packageName,context)){
                oldDownloadView.setText("继续玩旧应用");
            }else{
                oldDownloadView.setText("继续下载旧应用");
            }
            backView.setVisibility(View.VISIBLE);
        }
        // The label is chosen once here, but the click handler checks the install state again when
        // clicked, so the action stays right even if the app was installed or removed meanwhile.
        if(ActivityUtils.isAppInstalled(interceptBean.getTargetPackageName(),context)){
            downloadView.setText("打开");
        }else{
            downloadView.setText("下载推荐应用");
           // Scale keyframes pulse the button from 1 up to 1.1 and back to 1.
           AnimationUtils.startBreathAnimation(downloadView, new float[]{1f, 1.05f, 1.1f, 1.05f, 1f});
        }
    }

    /**
     * @param apkPath apk文件路径
     */
    @SuppressLint("MissingPermission")
    private void installApk(final String apkPath) {
        // From Android 8.0, installing APKs needs the per-app unknown-sources permission. If it is
        // not yet allowed, it is requested: install proceeds on grant and a toast shows on denial.
        // Older versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.getPackageManager().canRequestPackageInstalls()) {
                ActivityUtils.installApk(apkPath,context);
            } else {
                PermissionChecker.with(context).permission("android.permission.REQUEST_INSTALL_PACKAGES").callback(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ActivityUtils.installApk(apkPath,context);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.toast(R.string.hzwz_tips_install_permission_failed);
                    }
                });
            }
        } else {
            ActivityUtils.installApk(apkPath,context);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void startDownload(){
        downloadView.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.VISIBLE);
        try {
            // The file key is the target package name joined with its version code, e.g.
            // "com.example.app" + 12 gives "com.example.app12". Deleting an existing file forces a
            // fresh download rather than reusing old data; failures here are only printed.
            File file = FileUtils3.getFile(DownloadManager.instance.getDownPathByName(interceptBean.getTargetPackageName() + interceptBean.getTargetAppVersionCode()));
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String downPathByName = DownloadManager.instance.getDownPathByName(interceptBean.getTargetPackageName() + interceptBean.getTargetAppVersionCode());
        if (TextUtils.isEmpty(downPathByName)) {
            ToastUtils.toast("下载失败");
            return;
        }
        // The listener is the single cached instance, so retries share the same callbacks and
        // retryCount.
        Downloader.getInstance()
                .setUrl(interceptBean.getTargetAppDownUrl())
                .setPath(downPathByName)
                .setListener(getDownloadListener())
                .start();
    }

    /**
     * Null listeners are ignored rather than passed to the dialog.
     */
    public void addOnDialogListener(BaseDialog.OnDialogListener listener) {
        if (listener == null) {
            return;
        }
        if (dialog != null) {
            dialog.addOnDialogListener(listener);
        }
    }

    private void initListeners(){
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are dropped so one click cannot start two downloads.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if(ActivityUtils.isAppInstalled(interceptBean.getTargetPackageName(),context)){//已经被安装了
                    ActivityUtils.openApp(interceptBean.getTargetPackageName(),context);
                }else{
                    startDownload();
                }
            }
        });
        oldDownloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The caller's callback runs before the dialog closes.
                if(buttonListener != null){
                    buttonListener.onOldAppClick();
                }
                dismiss2();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The back arrow closes the dialog directly, without hiding the keyboard or
                // notifying buttonListener.
                dialog.dismiss();
            }
        });
    }

    /**
     * Lets the caller react when the user chooses to keep the old app.
     */
    public interface ButtonListener {
        void onOldAppClick();
    }

    /**
     * 隐藏键盘和dialog
     */
    public void dismiss2() {
        // The keyboard is hidden before dismissing so it does not stay open over the activity.
        KeyboardUtils.hideSoftInput(context);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Creates the listener lazily on first use and returns the same one afterward.
     */
    private DownloadListener3 getDownloadListener() {
        if (downloadListener == null) {
            downloadListener = new DownloadListener3() {
                @Override
                public void onProgress(BaseDownloadTask task, long current, long total) {
                    downloading = true;
                    downloadView.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                    updateProgress(current, total);
                }

                private void updateProgress(long current, long total) {
                    // Converts bytes to a percent, e.g. current 512 and total 2048 give 0.25 × 100
                    // = 25. A total of 0 gives infinity or NaN, which Math.round turns into
                    // Integer.MAX_VALUE or 0.
                    int i = Math.round(current * 1f / total * 100);
                    progressBar.setProgress(i);
                }

                @Override
                public void onComplete(BaseDownloadTask task) {
                    downloading = false;
                    retryCount = 0;
                        // The archive is rejected if it cannot be parsed or its package differs
                        // from the target. In that case the file is deleted and the download
                        // button comes back without any message.
                        if (ActivityUtils.getApkInfo(context, task.getPath()) == null || !isTargetApk(task.getPath())) {
                            try {
                                new File(task.getPath()).delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            downloadView.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);
                        } else {
                            // The button is restored before installing, so the dialog is ready
                            // again if installation is abandoned.
                            downloadView.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);
                            installApk(task.getPath());
                        }
                }

                @Override
                public void onStarted(BaseDownloadTask task, long current, long total) {
                    downloading = true;
                    updateProgress(current, total);
                }

                @Override
                public void onError(BaseDownloadTask task, Throwable throwable) {
                    HzLogger.error2("CheckVersionDialog", "下载失败---" + throwable.getMessage());
                    downloading = false;
                    // With the limit of 3, the first and second errors schedule a retry and the
                    // third gives up, so there are at most three attempts. The count is then reset
                    // so a later tap starts fresh.
                    retryCount++;
                    if (retryCount < 3) {
                        retryDownload();
                    } else {
                        retryCount = 0;
                        downloadView.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(BaseDownloadTask task) {
                    downloading = false;
                }

                @Override
                public void onPaused(BaseDownloadTask task, long current, long total) {
                    downloading = false;
                }
            };
        }
        return downloadListener;
    }

    /**
     * Parses the archive with no extra flags. It returns true only when parsing succeeds and the
     * package name equals the target's.
     */
    private boolean isTargetApk(String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null && TextUtils.equals(info.packageName, interceptBean.getTargetPackageName());
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public InterceptDialog setButtonListener(ButtonListener buttonListener){
        this.buttonListener = buttonListener;
        return this;
    }


    private void retryDownload() {
        // A Handler built with no arguments uses the current thread's Looper, so the calling
        // thread must have one. After 2500 ms, startDownload deletes any partial file and starts
        // over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDownload();
            }
        },2500);
    }
}

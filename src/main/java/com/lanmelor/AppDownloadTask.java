/*
 * Fetches a download descriptor from the server and takes an app through download, install or
 * launch. loadDownloadInfo runs on the IO executor and sends a signed getCenterDownload request.
 * It passes the parsed WzDownloadBean to the view, or null on an error result or failure, and
 * keeps each subscription in disposables. downloadAndInstall launches a package that is already
 * installed, installs a file that has finished downloading, or starts a download whose completion
 * calls installApk. On Android 8.0 and above, installApk first sends the user to the
 * unknown-sources settings page when install permission is missing.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.utils.FileDownUtils;
import com.hz.wzsdk.common.utils.FilePathUtils;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.download.WzDownloadBean;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * App下载任务
 *
 */
public class AppDownloadTask extends BasePresenter<DownloadListener4> {
    @SuppressLint("MissingPermission")
    public void installApk(File file) {
    	try {
            // Android 8.0 及以上未获得安装未知来源应用权限时，先跳转到授权页面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !XUtil.getContext().getPackageManager()
                    .canRequestPackageInstalls()) {
            	// The "package:" URI points the settings screen at this app's own entry rather
            	// than the generic list.
            	Uri packageUri = Uri.parse("package:" + AppUtils.getPackageName());
            	Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            	intent.putExtra("path", file.getPath());
            	// The activity is started from the application context rather than an Activity,
            	// which Android only allows with FLAG_ACTIVITY_NEW_TASK.
            	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			XUtil.getContext().startActivity(intent);
                // The install does not carry on here, so something must call installApk again
                // after the user grants permission.
                return;
            }
            AppUtils.installApp(file);
        } catch (Throwable e) {
            HzLogger.errorThrowableDefault("app install fail", e);
        }
    }

    @SuppressLint("MissingPermission")
    public void downloadAndInstall(WzDownloadBean bean) {
        if (AppUtils.isInstallApp(bean.getPackageName())) {
            AppUtils.launchApp(bean.getPackageName());
            return;
        }

        // The path is keyed by package name, so package "a.b.c" always maps to "<task
        // dir>/a.b.c.apk" and repeated calls reuse the same file.
        String destFile = FilePathUtils.getTaskAppDownPath() + "/" + bean.getPackageName() + ".apk";

        // A completed file for this URL and path is installed at once through ActivityUtils by
        // path, with no new download.
        if (FileDownUtils.isDownCompleted(bean.getAppDownUrl(), destFile)) {
        	ActivityUtils.installApk(destFile, XUtil.getContext());
        } else {
            FileDownUtils.startDownFile(bean.getAppDownUrl(), destFile, new DownloadListener5() {
                @Override
                public void onWarn(BaseDownloadTask task) {

                }

                @Override
                public void onError(BaseDownloadTask task, Throwable e) {

                }

                @Override
                public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                	showMessage("开始下载");
                }

                @Override
                public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                public void onCompleted(BaseDownloadTask task) {
                    // The install uses the path the finished task reports, not destFile.
                    installApk(new File(task.getPath()));

                }
            });
        }
    }

    public void loadDownloadInfo() {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
            	ApiService service = createService(ApiService.class);
                subscribe(
                		service.getCenterDownload(
                        RequestBodyFactory.getSignedParams()),
                        new CommonObserver<ResultBean>() {

                            @Override
                            public void onSuccess(ResultBean resultBean) {
                                super.onSuccess(resultBean);
                                // An error result gives the view null, the same as onFail, so the
                                // view must treat null as "no download info".
                                if (!resultBean.getError()) {
                                    WzDownloadBean wzDownloadBean = resultBean.getJavaBean(WzDownloadBean.class);
                                    view.onDownload(wzDownloadBean);
                                } else {
                                    view.onDownload(null);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                showMessage(msg);
                                view.onDownload(null);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Keeping the Disposable in disposables lets the presenter cancel
                                // this request later.
                                disposables.add(d);
                            }
                        });
            }
        });
    }
}

/*
 * Runs after the storage-permission prompt from JsBridge3.saveVideoFile. It derives a local path
 * from the URL, then enqueues a download whose VideoDownloadListener saves the file to the album.
 * The original URL and callback name are kept for the listener and for error reporting. The
 * download starts whether or not every permission was granted.
 */
package com.lanmelor;

import android.net.Uri;
import android.text.TextUtils;

import com.hz.lib.xutil.tip.ToastUtils;

import java.io.File;
import java.util.List;

public class VideoSavePermissionCallback implements PermissionCallback {
    public final String url;
    public final String onDownloadListener;
    public final JsBridge3 jsBridge;
    public VideoSavePermissionCallback(JsBridge3 jsBridge, final String url, final String onDownloadListener) {
        this.jsBridge = jsBridge;
        this.url = url;
        this.onDownloadListener = onDownloadListener;
    }

    @Override
    public void onGranted(List<String> permissionsList, boolean isAllGranted) {
        try {
            String savePath = new File(StorageUtils.getExternalStoragePath(), "wz/down/video/").getAbsolutePath();
            Uri uri = Uri.parse(url);
            String filename = uri.getLastPathSegment();
            if (filename != null) {
                filename = new File(filename).getName();
            }

            String finalPath;
            if (TextUtils.isEmpty(filename)) {
                finalPath = savePath + "/" + url.hashCode();
            } else {
                finalPath = savePath + "/" + filename;
            }

            VideoDownloadListener listener = new VideoDownloadListener(this);
            // The same listener is given to the builder and to enqueue.
            final StatusInfo statusInfo = Downloader.getInstance()
                    .load(url)
                    .setPath(finalPath)
                    .setListener(listener)
                    .setRetryTimes(500)
                    .setCallbackMinInterval(3)
                    .getStatusInfo();

            statusInfo.isReusable();
            Downloader.getInstance().enqueue(listener, false);

        } catch (Throwable e) {
            e.printStackTrace();
            // Setup errors follow the listener's rule: a toast when no callback is named, and
            // otherwise a failed status sent to the page.
            if (TextUtils.isEmpty(onDownloadListener)) {
                ToastUtils.toast("视频保存失败，请重试!");
            } else {
                jsBridge.dispatchDownloadStatus(false, url, onDownloadListener);
            }

        }
    }
}

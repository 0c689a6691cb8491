/*
 * Download callbacks for one video save started by VideoSavePermissionCallback. When the download
 * completes, the file at the task's path is copied into the album using the bridge's current
 * activity. The result goes to the page function when one was named, and otherwise appears as a
 * toast. A cancel is reported as a failure in the same way.
 */
package com.lanmelor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.VideoUtils;

public class VideoDownloadListener extends DownloadListener5 {
    public final VideoSavePermissionCallback owner;
    public VideoDownloadListener(VideoSavePermissionCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFinish(@NonNull BaseDownloadTask task) {

    }

    @Override
    public void onProgress(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onPending(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void onComplete(@NonNull BaseDownloadTask task) {
        // This reads activityRef at completion time, so it uses whatever activity the bridge holds
        // then, not the one held when the download started.
        boolean b = VideoUtils.saveVideoToAlbum(owner.jsBridge.activityRef.get(), task.getPath());
        if (TextUtils.isEmpty(owner.onDownloadListener)) {
            if (b) {
                ToastUtils.toast("视频保存成功!");
            } else {
                ToastUtils.toast("视频保存失败，请重试!");
            }
        } else {
            owner.jsBridge.dispatchDownloadStatus(b, owner.url, owner.onDownloadListener);
        }
    }

    @Override
    public void onBlockRead(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void onCancel(@NonNull BaseDownloadTask task, @Nullable Throwable err) {
        // This is the same toast-or-callback choice as onComplete, always with a failed status.
        if (TextUtils.isEmpty(owner.onDownloadListener)) {
            ToastUtils.toast("视频保存失败，请重试!");
        } else {
            owner.jsBridge.dispatchDownloadStatus(false, owner.url, owner.onDownloadListener);
        }
    }
}

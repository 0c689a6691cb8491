/*
 * Listens to download task callbacks, keeps the DownloadApp stored as each task's tag in step with
 * progress, and passes each event on to an optional second listener. Pending, block-read and
 * completed events write sizes into the tag and save it through DownloadDbHolder, with put on
 * pending and update afterwards. Cancel, finish and pause are only forwarded. The second listener
 * can be set at any time; while it is null, events are still saved but not forwarded.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

import com.hz.wzsdk.core.db.download.DownloadApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DownloadTaskListener extends DownloadListener5 {

    /**
     * Optional receiver of forwarded events; each callback checks it for null before use.
     */
    public DownloadListener2 downloadListener;

    /**
     * Records total size, bytes so far and the task id on the tag and inserts it with put; a null
     * tag skips saving but the event is still forwarded.
     */
    @Override
    public void onPending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadApp downloadApp = (DownloadApp) task.getTag();
        if (downloadApp != null) {
            downloadApp.setTotalBytes(totalBytes);
            downloadApp.setSoFarBytes(soFarBytes);
            downloadApp.setFileId(task.getId());
            // The observer's callbacks do nothing, so this method neither waits for the write nor
            // reacts to its outcome.
            DownloadDbHolder.getInstance().put(downloadApp, new Observer<DownloadApp>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull DownloadApp downloadApp) {

                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        if (downloadListener != null) {
            downloadListener.pending(task, soFarBytes, totalBytes);
        }
    }

    @Override
    public void onCompleted(final BaseDownloadTask task) {
        final DownloadApp downloadApp = (DownloadApp) task.getTag();
        // Sets bytes so far equal to the total so the saved record reads as complete, e.g. a total
        // of 5000 stores 5000 as downloaded.
        downloadApp.setSoFarBytes(downloadApp.getTotalBytes());
        DownloadDbHolder.getInstance().update(downloadApp, new Observer<DownloadApp>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull DownloadApp downloadApp) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        if (downloadListener != null) {
            downloadListener.completed(task);
        }
    }

    /**
     * Copies the latest progress onto the tag and saves it with update, then forwards the same
     * numbers.
     */
    @Override
    public void onBlockRead(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadApp downloadApp = (DownloadApp) task.getTag();
        downloadApp.setSoFarBytes(soFarBytes);
        downloadApp.setTotalBytes(totalBytes);
        DownloadDbHolder.getInstance().update(downloadApp, new Observer<DownloadApp>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull DownloadApp downloadApp) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        if (downloadListener != null) {
            downloadListener.progress(task, soFarBytes, totalBytes);
        }
    }

    @Override
    public void onCancel(BaseDownloadTask task, Throwable e) {
        if (downloadListener != null) {
            // A cancellation reaches the second listener as an error carrying the exception's
            // message, the task and the exception.
            downloadListener.error(new ErrorInfo(e.getMessage(), task, e));
        }
    }

    @Override
    public void onFinish(BaseDownloadTask task) {
        if (downloadListener != null) {
            // The finish event is forwarded as a warning.
            downloadListener.warn(task);
        }
    }

    @Override
    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (downloadListener != null) {
            downloadListener.paused(task, soFarBytes, totalBytes);
        }
    }

    public void setDownloadListener(DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }
}

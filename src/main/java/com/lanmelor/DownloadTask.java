package com.lanmelor;

import android.graphics.Bitmap;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import app.message.MultiDownloadBuyInfo;

/**
 * Either starts a chapter download from the download list (built with a holder), or downloads
 * an image for ImageLoader (built with a loader); run does the one it was built for.
 */
public class DownloadTask implements Runnable {
    public final ChapterBuyCallback holder;
    public final MultiDownloadBuyInfo info;

    public final String url;
    public final ImageLoader.ImageLoadCallback callback;
    public final ImageLoader imageLoader;

    public DownloadTask(ChapterBuyCallback downloadListHolder, final MultiDownloadBuyInfo multiDownloadBuyInfo) {
        holder = downloadListHolder;
        info = multiDownloadBuyInfo;
        this.imageLoader = null;
        this.url = null;
        this.callback = null;
    }

    public DownloadTask(ImageLoader imageLoader, String url, ImageLoader.ImageLoadCallback callback) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.callback = callback;
        holder = null;
        info = null;
    }

    @Override
    public void run() {
        if (imageLoader != null) {
            downloadImage();
            return;
        }
        startDownload();
    }

    /**
     * A null info does nothing. The purchase info goes to the screen first, then the submit button
     * is refreshed for the holder's selection. The discount is copied only when chapter detail
     * exists.
     */
    private void startDownload() {
        final MultiDownloadBuyInfo multiDownloadBuyInfo = info;
        if (multiDownloadBuyInfo != null) {
            NovelDownloadListActivity.onVipInfoLoaded(holder.activity, multiDownloadBuyInfo);
            holder.activity.updateSubmitButton(holder.selected, info);
            if (info.chapterDetail != null) {
                NovelDownloadListActivity.getPayParams(holder.activity).discount = info.chapterDetail.discountInfo;
            }
        }
    }

    private void downloadImage() {
        // Exceptions are caught and kept so the result is always posted to the main thread.
        Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory2.UNCAUGHT_HANDLER);
        Bitmap bitmap = null;
        Exception ex = null;
        try {
            bitmap = ImageDownloader.download(url);
        } catch (Exception e) {
            e.printStackTrace();
            ex = e;
        }
        MainHandlerHolder.getMainHandler().post(new DownloadResultTask(this, bitmap, ex));
        // Caching runs on this worker thread after the result is posted; failed downloads are not
        // cached.
        if(bitmap != null && ImageLoader.getMemoryCache(imageLoader)!=null) {
            ImageLoader.getMemoryCache(imageLoader).putBitmap(url, bitmap);
        }
    }
}

package com.lanmelor;

import android.graphics.Bitmap;

public final class DownloadTask implements Runnable {

    public final String url;
    public final ImageLoader.ImageLoadCallback callback;
    public final ImageLoader imageLoader;
    public DownloadTask(ImageLoader imageLoader, String url, ImageLoader.ImageLoadCallback callback) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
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

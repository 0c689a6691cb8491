package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    public BitmapCache memoryCache;
    public volatile DiskCache loader = null;
    /**
     * 下载线程池
     */
    public ExecutorService executor;

    public static ImageLoader instance;

    public ImageLoader() {
        // One download thread per available processor.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Context context = ContextHolder3.getInstance().getContext();
        // With no context memoryCache stays null and every load goes to the network.
        if(context != null){
            memoryCache = new com.alliance.ssp.ad.p.d(context);
        }
    }

    public static ImageLoader getInstance(){
        if(instance == null){
            synchronized (ImageLoader.class){
                instance = new ImageLoader();
            }
        }
        return instance;
    }
    public final void loadImage(String imageUrl, ImageLoadCallback imageLoadCallback) {
        try {
            if(TextUtils.isEmpty(imageUrl)){
                if(imageLoadCallback != null){
                    imageLoadCallback.onFailure(imageUrl, new Exception("image url is empty"));
                }
                return;
            }

            Bitmap bitmap = (memoryCache==null)?null:memoryCache.getBitmap(imageUrl);
            // A cache hit is used only when a callback exists; otherwise the image is downloaded
            // again.
            if(bitmap != null && imageLoadCallback != null) {
                imageLoadCallback.onSuccess(imageUrl,bitmap);
                return;
            }
            loadFromNetwork(imageUrl, imageLoadCallback);
        } catch (Exception e) {
            if(imageLoadCallback != null){
                imageLoadCallback.onFailure(imageUrl, e);
            }
        }
    }

    public static BitmapCache getMemoryCache(ImageLoader imageLoader) {
        return imageLoader.memoryCache;
    }

    /**
     * 从网络下载
     */
    public final void loadFromNetwork(String url, ImageLoadCallback callback) {
        executor.submit(new DownloadTask(this, url, callback));
    }


    public interface ImageLoadCallback {
        void onSuccess(String url, Bitmap bitmap);
        void onFailure(String url, Exception e);
    }

}

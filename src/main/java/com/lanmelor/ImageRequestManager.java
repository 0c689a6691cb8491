/*
 * Forwards each image call to a replaceable ImageLoadManager delegate, which starts as a
 * GlideImageLoader2, through one lazily created shared instance. Callers can swap the backend with
 * setDelegate without changing call sites.
 */
package com.lanmelor;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ImageRequestManager implements ImageLoadManager {
    /**
     * Volatile, so a delegate swapped on one thread is seen by calls made on another.
     */
    public volatile ImageLoadManager delegate = new GlideImageLoader2();
    public volatile static ImageRequestManager instance;
    public static ImageRequestManager getInstance(){
        // The lock is taken only while instance is still null, and the inner check stops a second
        // thread from creating another instance after waiting.
        if(instance == null){
            synchronized(ImageRequestManager.class){
                if(instance == null)
                    instance = new ImageRequestManager();
            }
        }
        return instance;
    }
    @Override
    public void pauseRequests(@NonNull Fragment fragment) {
        delegate.pauseRequests(fragment);
    }

    /**
     * Returns this so the swap can be chained onto getInstance().
     */
    public ImageRequestManager setDelegate(@NonNull ImageLoadManager delegate1){
        this.delegate = delegate1;
        return this;
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        delegate.clearMemory(context);
    }

    @Override
    public void loadBitmap(@NonNull Fragment owner, @NonNull String url, ImageView target,
                          @NonNull ImageLoadCallback options) {
        delegate.loadBitmap(owner, url, target, options);
    }

   @Override
   public void loadGif(@NonNull Fragment owner, @NonNull String url, ImageView target,
                                     @NonNull ImageLoadCallback options) {
       delegate.loadGif(owner, url, target, options);
    }
}

/*
 * Keeps Lottie image state: an asset folder normalized to end in a slash, the host view's Context
 * and an id-to-CoverInfo map filled through setBitmap. When the callback is not a View, it uses an
 * empty map and a null context instead of the given map.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class LottieImageState {
    public final Map<String, CoverInfo> images;
    public final Context context;
    public String imageAssetsFolder;
    public static final Object lock;

    static {
        lock = new Object();
    }

    public LottieImageState(Drawable.Callback callback, String imageAssetsFolder, Map<String, CoverInfo> images) {
        super();
        this.imageAssetsFolder = imageAssetsFolder;
        if(!TextUtils.isEmpty(this.imageAssetsFolder)) {
            // A folder such as "images" becomes "images/", while "images/" is left as is. Empty or
            // null folders are skipped.
            if(this.imageAssetsFolder.charAt(this.imageAssetsFolder.length() - 1) != 47) {
                this.imageAssetsFolder += '/';
            }
        }

        if(!(callback instanceof View)) {
            Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap();
            this.context = null;
            return;
        }

        this.context = ((View)callback).getContext();
        this.images = images;
        this.setDelegate(null);
    }

    public final Bitmap setBitmap(String id, Bitmap bitmap) {
        // Writes go through a static lock shared by every instance. The id must already be a key
        // in the map, since get would otherwise return null before cover is set.
        synchronized(LottieImageState.lock) {
            this.images.get(id).cover = bitmap;
            return bitmap;
        }
    }

    public void setDelegate(Marker34 d) {
    }
}

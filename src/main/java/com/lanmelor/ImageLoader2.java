/*
 * Loads an image URL into a reader view in one of two ways. loadImage either hands the URL
 * straight to the view, or asks the shared ImageFetcher for a bitmap at the configured maximum
 * size and delivers it through a listener. loadImageView goes through ImageLoaderProvider instead.
 * Both pass the reader's tap-to-turn setting to their callback, and both catch and log any
 * exception rather than throw it.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.widget.ImageView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;

import app.ad.model2.ReaderManager;
import media.image.scale.ItemModel;

public abstract class ImageLoader2 {

    public static BitmapCache loader = new BitmapMemoryCache();

    /**
     * A null view or empty URL returns at once. When hasMeasureView is false, the view is not
     * given to the fetcher; the bitmap reaches it through BitmapLoadListener, which holds the
     * view.
     */
    public static void loadImage(NovelContainerImageView photoImage, String url, boolean hasMeasureView) {
        if (photoImage == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (hasMeasureView) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    photoImage.setImageURI(url);
                } catch (Exception e) {
                    LogUtil.logException(e);
                    LogUtil.error(e.getMessage());
                }
            }
        } else {
            try {
                ReaderManager manager = ReaderManager.getInstance(AppEnvironment.getContext());
                boolean enableSwipe = manager.isTapToTurnEnabled();
                if (!TextUtils.isEmpty(url)) {
                    ImageFetcher bitmapLoader = ImageFetcher.getInstance();
                    BitmapLoadListener listener = new BitmapLoadListener(photoImage, enableSwipe);
                    bitmapLoader.checkConfiguration();
                    TargetSize displayOptions = bitmapLoader.config.getMaxImageSize();
                    DisplayOptions loadOptions = bitmapLoader.config.defaultOptions;
                    // The target carries the URL with the configured maximum size and CROP
                    // scaling, not the view itself.
                    NonViewTarget key = new NonViewTarget(url, displayOptions, ItemModel.CROP);
                    bitmapLoader.displayImage(
                            url,
                            key,
                            loadOptions,
                            listener,
                            null
                    );
                }
            } catch (Exception e) {
                LogUtil.logException(e);
                LogUtil.error(e.getMessage());
            }
        }
    }

    public static void loadImageView(ImageView itemView, String imageUrl) {
        try {
            // The tap-to-turn flag is read before the null and empty checks. A failure in
            // ReaderManager is therefore caught and printed even on calls that would otherwise
            // return early.
            ReaderManager manager = ReaderManager.getInstance(AppEnvironment.getContext());
            final boolean tapToTurn = manager.isTapToTurnEnabled();
            if (itemView == null || TextUtils.isEmpty(imageUrl)) {
                return;
            }
            ImageLoaderProvider.getInstance()
                    .load(AppEnvironment.getContext(), imageUrl,
                            new ImageViewCallback(itemView, tapToTurn));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

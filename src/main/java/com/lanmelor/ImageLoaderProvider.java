package com.lanmelor;

/** Written from its callers. */

public class ImageLoaderProvider {
    private static ImageLoaderProvider sInstance;

    public static synchronized ImageLoaderProvider getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoaderProvider();
        }
        return sInstance;
    }

    public static void getPreFetchBitmap(String arg0, com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView arg1, java.lang.Object arg2) {
    }

    public static void displayImage(com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView arg0, android.net.Uri arg1, int arg2, int arg3) {
    }

    public static void loadBitmap(android.content.Context arg0, String arg1, com.lanmelor.BitmapCallback arg2) {
        load(arg0, arg1, arg2);
    }

    public static void setControler(com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView arg0, android.net.Uri arg1, boolean arg2) {
    }

    /** Loads the image at url and hands the bitmap to the listener; a failed load resets it. */
    public static void load(android.content.Context context, String url, final com.lanmelor.BitmapListener listener) {
        com.bumptech.glide.Glide.with(context).asBitmap().load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                    @Override
                    public void onResourceReady(android.graphics.Bitmap resource,
                            com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                        listener.onBitmapReady(resource);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        listener.onReset();
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

}

package com.lanmelor;

/**
 * App state the device report fills in: the installed (non-system) apps as a JSON array text.
 */
public class AppConfig3 {

    private static final AppConfig3 INSTANCE = new AppConfig3();

    public volatile String installedAppsJson;

    public static AppConfig3 getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the image through ImageLoader and hands it to the callback on the main thread:
     * success with the bitmap and its size, or error with the failure's message.
     */
    public void loadImage(String url, final com.lanmelor.interfaces.ImageCallBack callBack) {
        ImageLoader.getInstance().loadImage(url, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(String imageUrl, android.graphics.Bitmap bitmap) {
                callBack.success(bitmap, bitmap.getWidth(), bitmap.getHeight());
            }

            @Override
            public void onFailure(String imageUrl, Exception e) {
                callBack.error(String.valueOf(e.getMessage()));
            }
        });
    }
}

package com.baidu.searchbox.noveladapter.fresco;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults; an address given as a string is fetched and shown. */

public class NovelContainerImageView extends android.widget.FrameLayout {
    public NovelContainerImageView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public NovelContainerImageView(android.content.Context arg0) {
        this(arg0, null);
    }

    /** Shows the image at an http(s) address (see load); other addresses show nothing. */
    public void setImageURI(String arg0) {
        load(arg0);
    }

    /** The image shown, and the address last asked for. */
    private android.widget.ImageView image;
    private volatile String address;

    /**
     * As the image library this view stands for does: fetches the address in the background,
     * decodes it and shows it at its size; a failed fetch shows nothing.
     */
    private void load(final String uri) {
        address = uri;
        if (uri == null || !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            return;
        }
        new Thread(() -> {
            android.graphics.Bitmap bitmap = null;
            try (java.io.InputStream in = new java.net.URL(uri).openStream()) {
                bitmap = android.graphics.BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // nothing to show
            }
            final android.graphics.Bitmap loaded = bitmap;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (loaded == null || !uri.equals(address)) {
                    return;
                }
                if (image == null) {
                    image = new android.widget.ImageView(getContext());
                    addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
                image.setImageBitmap(loaded);
            });
        }, "NovelContainerImageView").start();
    }

    public Object setImageURI(java.lang.Object arg0) {
        return null;
    }

    /** Whether the app-wide (night mode) colour filter applies to this image; on by default. */
    public boolean useGlobalColorFilter = true;

    public void setUseGlobalColorFilter(boolean use) {
        useGlobalColorFilter = use;
    }

    public void setScaleType(android.widget.ImageView.ScaleType arg0) {
    }

    public void setImageURI(android.net.Uri arg0) {
    }

    public void setImageResource(int arg0) {
    }

    public void setImageDrawable(android.graphics.drawable.Drawable arg0) {
    }

    public void setImageDrawable(android.graphics.drawable.BitmapDrawable arg0) {
    }

    public void setImageBitmap(android.graphics.Bitmap arg0) {
    }

}

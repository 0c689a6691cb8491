package com.baidu.searchbox.noveladapter.fresco;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelContainerImageView extends android.widget.FrameLayout {
    public NovelContainerImageView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public NovelContainerImageView(android.content.Context arg0) {
        this(arg0, null);
    }

    public void setImageURI(String arg0) {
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

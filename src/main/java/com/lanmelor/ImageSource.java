package com.lanmelor;

import android.graphics.Bitmap;

import java.io.File;

/**
 * An image to share, given by one of: a URI, a drawable resource, a file or a bitmap
 * (ShareHelper2.buildImage takes the first one set, in that order).
 */
public class ImageSource {
    private String uri;
    private int resId;
    private File file;
    private Bitmap bitmap;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

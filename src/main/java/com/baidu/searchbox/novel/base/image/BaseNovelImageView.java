/*
 * Image view for novel screens built on SmartImageView. It adds a string-URL setter that ignores
 * empty input, and a shared main-thread Handler created lazily once per process.
 */
package com.baidu.searchbox.novel.base.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

public class BaseNovelImageView extends SmartImageView {

    public static Handler mainHandler;

    public BaseNovelImageView(Context context) {
        super(context);
    }

    public BaseNovelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNovelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Double-checked lazy creation. Only the first caller, under the class lock, builds the
     * Handler bound to the main looper, and later calls return that same static instance.
     */
    private Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (BaseNovelImageView.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }


    /**
     * A null or empty URL returns at once, so the image currently shown is kept and no load
     * starts. Any other URL goes to setImageUrl.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setImageUrl(url);
    }

}

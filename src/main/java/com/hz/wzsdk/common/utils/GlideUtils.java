package com.hz.wzsdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image url into a view with Glide: optionally with rounded corners (radius in px, -1
 * for a circle) and a placeholder shown while loading and on failure.
 */
public class GlideUtils {

    private static boolean gone(Context context) {
        return context == null || (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }

    public static void with(Context context, String url, ImageView view) {
        with(context, url, view, 0, 0);
    }

    public static void with(Context context, String url, ImageView view, int radius) {
        with(context, url, view, radius, 0);
    }

    public static void with(Context context, String url, ImageView view, int radius, int placeholder) {
        if (gone(context) || view == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (radius == -1) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
        request.into(view);
    }
}

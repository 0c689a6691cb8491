package com.hz.ad.sdk.topon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows the images of a multi-image ad side by side, each keeping the ad's image aspect ratio,
 * the row no higher than maxHeight pixels.
 */
public class MutiImageView extends LinearLayout {

    public MutiImageView(Context context) {
        this(context, null);
    }

    public MutiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setImageUrls(List<String> urls, int imageWidth, int imageHeight, int maxHeight) {
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int count = urls.size();
        int rowWidth = getResources().getDisplayMetrics().widthPixels;
        int height = imageWidth > 0 && imageHeight > 0 ? rowWidth / count * imageHeight / imageWidth : maxHeight;
        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
        }
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(0, height, 1f));
            Glide.with(getContext()).load(url).into(image);
        }
    }
}

package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The video ad's cover: the poster image shown over the player until the video plays.
 */
public class NovelAdVvCoverView extends ImageView {
    public NovelAdVvCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Shows the poster (posterUrl) as the cover; the flag is the caller's large/auto-play mode. */
    public void showPoster(boolean mode, String posterUrl) {
        if (!TextUtils.isEmpty(posterUrl)) {
            Glide.with(getContext()).load(posterUrl).into(this);
        }
        setVisibility(VISIBLE);
    }
}

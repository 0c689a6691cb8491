/*
 * Shows a play icon for the video ad and switches it between a day and a night drawable. initViews
 * stores the ImageView that updateTheme swaps; the other overrides do nothing, and supportsTheme
 * returns true.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvPlayIconView extends BaseNovelCustomView {

    public ImageView playIcon;

    public NovelAdVvPlayIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        playIcon = (ImageView) findViewById(R.id.iv_play_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_play_icon;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void updateTheme() {
        if (playIcon != null) {
            // The null check means a theme refresh does nothing if the lookup has not run yet or
            // the layout lacks the id.
            playIcon.setImageResource(isNightMode() ? R.drawable.novel_ic_video_play_icon_night : R.drawable.novel_ic_video_play_icon_day);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

}

/*
 * A top notice banner with a title, a description and a button over a background fetched by
 * drawable name. initViews looks up the children and then asks DrawableUrlLoader to load the day
 * background into bannerLayout. updateTheme leaves that background alone and only recolours the
 * placeholder and toggles the night mask.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.DrawableUrlLoader;

public class NovelReaderTopNoticeViewVIP extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public RelativeLayout bannerLayout;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public View nightMaskView;

    public NovelReaderTopNoticeViewVIP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        // This lookup must happen before the loader call below, which receives bannerLayout as its
        // target.
        bannerLayout = findViewById(R.id.rl_banner_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        new DrawableUrlLoader().loadShelfImage(getContext(), getResources(), bannerLayout,
                "novel_bg_reader_top_notice_view_vip_day");
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_vip;
    }

    @Override
    public void updateTheme() {
        // The placeholder takes one of two fixed colour constants, and the mask is visible only at
        // night.
        boolean isNight = isNightMode();
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(isNight ? 0xFF100A08 : 0xFFFDF0EB);
        }
        if (nightMaskView != null) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}

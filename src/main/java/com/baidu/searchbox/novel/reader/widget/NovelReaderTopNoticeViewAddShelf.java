/*
 * A top notice banner made of a placeholder strip, a banner layout, an icon, a title, a
 * description, a button and a night mask. initViews looks these up once. updateTheme switches
 * their look between day and night. Taps and swipes are handled by the base class.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class NovelReaderTopNoticeViewAddShelf extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public RelativeLayout bannerLayout;
    public NovelContainerImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public View nightMaskView;

    public NovelReaderTopNoticeViewAddShelf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        iconView = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        // The icon is the only view here that is opted out through setUseGlobalColorFilter(false).
        if (iconView != null) {
            iconView.setUseGlobalColorFilter(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_add_shelf;
    }

    @Override
    public void updateTheme() {
        // The mode is read once so that all three children switch together. The placeholder gets
        // one of two fixed colour constants, the banner gets a day or night drawable, and the mask
        // is shown only at night.
        boolean isNight = isNightMode();
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(isNight ? 0xFF100A08 : 0xFFFDF0EB);
        }
        if (bannerLayout != null) {
            bannerLayout.setBackgroundResource(
                    isNight ? R.drawable.novel_bg_reader_top_notice_view_800_night :
                            R.drawable.novel_bg_reader_top_notice_view_800_day);
        }
        if (nightMaskView != null) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}

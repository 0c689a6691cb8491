/*
 * A top notice banner with an icon, a title, a button and a night mask over a background that is
 * loaded by resource name. initViews requests that background once through DrawableUrlLoader,
 * always under the day name, and updateTheme never touches it again. Night mode instead changes
 * the placeholder colour and shows the mask.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.DrawableUrlLoader;

public class NovelReaderTopNoticeViewGiftReward extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public NovelContainerImageView iconView;
    public TextView titleView;
    public RelativeLayout bannerLayout;
    public TextView buttonView;
    public View nightMaskView;

    public NovelReaderTopNoticeViewGiftReward(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        iconView = findViewById(R.id.sd_icon);
        bannerLayout = findViewById(R.id.rl_banner_layout);
        // Only the icon opts out through setUseGlobalColorFilter(false).
        if (iconView != null) {
            iconView.setUseGlobalColorFilter(false);
        }
        // This call comes after bannerLayout is looked up because the loader receives that layout
        // as its target; a null lookup would be passed along unchecked.
        new DrawableUrlLoader().loadShelfImage(getContext(), getResources(), bannerLayout,
                "novel_bg_reader_top_notice_view_gift_reward_day");
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_gift_reward;
    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(isNight ? 0xFF100A08 : 0xFFFDF0EB);
        }
        if (nightMaskView != null) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}

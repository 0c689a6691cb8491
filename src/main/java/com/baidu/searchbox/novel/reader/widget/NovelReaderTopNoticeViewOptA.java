/*
 * A top notice banner whose day background comes from the URL in imageUrl, with an icon, a title,
 * a description, a button over its own image and a night mask. initViews looks up the children and
 * opts all three image views out via setUseGlobalColorFilter(false). updateTheme then sets the
 * placeholder colour, the background image and the mask from the current mode. Since imageUrl is
 * read only in updateTheme, a caller that sets imageUrl must call updateTheme afterwards for the
 * image to appear.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class NovelReaderTopNoticeViewOptA extends NovelReaderTopNoticeBaseView {

    public View placeholderView;
    public NovelContainerImageView backgroundView;
    public NovelContainerImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public NovelContainerImageView buttonBgView;
    public View nightMaskView;
    /**
     * The remote address of the day background; when it is null or empty, the background image is
     * left as it is in both modes.
     */
    public String imageUrl;

    public NovelReaderTopNoticeViewOptA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(R.id.v_top_placeholder_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        buttonView = (TextView) findViewById(R.id.tv_button);
        nightMaskView = findViewById(R.id.v_night_mask);
        backgroundView = (NovelContainerImageView) findViewById(R.id.sd_background);
        iconView = (NovelContainerImageView) findViewById(R.id.sd_icon);
        buttonBgView = (NovelContainerImageView) findViewById(R.id.sd_button_bg);
        if (backgroundView != null) {
            backgroundView.setUseGlobalColorFilter(false);
        }
        if (iconView != null) {
            iconView.setUseGlobalColorFilter(false);
        }
        if (buttonBgView != null) {
            buttonBgView.setUseGlobalColorFilter(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_operation_a;
    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(isNight ? 0xFF100A08 : 0xFFFDF0EB);
        }
        // At night a local drawable replaces the remote image, and switching back to day reloads
        // the URL through setImageURI. Both branches need a non-empty URL, so the night drawable
        // is not applied without one either.
        if (backgroundView != null && !TextUtils.isEmpty(imageUrl)) {
            if (isNight) {
                backgroundView.setImageResource(R.drawable.novel_bg_reader_top_notice_operate_a_night);
            } else {
                backgroundView.setImageURI(imageUrl);
            }
        }
        if (nightMaskView != null) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}

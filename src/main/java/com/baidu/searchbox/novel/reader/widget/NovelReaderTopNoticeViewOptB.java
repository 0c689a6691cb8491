/*
 * The simplest top notice banner: a single image plus a night mask, with tap and swipe handling
 * inherited from the base class. initViews opts the image out via setUseGlobalColorFilter(false).
 * updateTheme only shows the mask at night and hides it by day.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class NovelReaderTopNoticeViewOptB extends NovelReaderTopNoticeBaseView {

    /**
     * Nothing in this class sets the image content.
     */
    public NovelContainerImageView imageView;
    public View nightMaskView;

    public NovelReaderTopNoticeViewOptB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        nightMaskView = findViewById(R.id.v_night_mask);
        imageView = (NovelContainerImageView) findViewById(R.id.sd_img);
        if (imageView != null) {
            imageView.setUseGlobalColorFilter(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_top_notice_operation_b;
    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (nightMaskView != null) {
            nightMaskView.setVisibility(isNight ? View.VISIBLE : View.GONE);
        }
    }
}

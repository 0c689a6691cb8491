/*
 * Shows the ad tag label at the top of the video ad and dims it at night. initViews stores the
 * TextView, and updateTheme sets only its text color; the remaining overrides are empty.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvTopAdTagView extends BaseNovelCustomView {

    public TextView adTagText;

    public NovelAdVvTopAdTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_top_ad_tag;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (adTagText != null) {
            // In ARGB, alpha 0x7F keeps white text at about half opacity at night, while 0xFF
            // makes it fully opaque by day.
            adTagText.setTextColor(isNight ? 0x7FFFFFFF : 0xFFFFFFFF);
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

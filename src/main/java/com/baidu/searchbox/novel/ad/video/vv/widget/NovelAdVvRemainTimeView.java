/*
 * Shows the ad's remaining-time text and dims it in night mode. initViews stores the TextView, and
 * updateTheme sets only its color, so any text is filled in through the public remainTimeText
 * field.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvRemainTimeView extends BaseNovelCustomView {

    public TextView remainTimeText;

    public NovelAdVvRemainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        remainTimeText = (TextView) findViewById(R.id.tv_ad_remain_time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_remain_time;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (remainTimeText != null) {
            // Night gives white at alpha 0x7F, about half opaque, and day gives opaque white; no
            // other property changes.
            remainTimeText.setTextColor(isNight ? 0x7FFFFFFF : 0xFFFFFFFF);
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

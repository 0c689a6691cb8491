/*
 * Shows a next-page text button for the video ad whose look follows night mode. initViews stores
 * the TextView that updateTheme later restyles, and updateTheme swaps the text's stroked
 * background drawable and its text color; the other overrides are empty.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvNextPageBtnView extends BaseNovelCustomView {

    public TextView nextPageText;

    public NovelAdVvNextPageBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        // findViewById returns null if the layout has no view with this id, which is why
        // updateTheme checks the field first.
        nextPageText = (TextView) findViewById(R.id.tv_next_page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_next_page_btn;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (nextPageText != null) {
            nextPageText.setBackgroundResource(isNight ?
                    R.drawable.novel_bg_shape_stroke_color_7fffffff_corners_4 : R.drawable.novel_bg_shape_stroke_color_ffffffff_corners_4);
            // Colors are ARGB ints: night uses white with alpha 0x7F (about half opaque), and day
            // uses fully opaque white.
            nextPageText.setTextColor(isNight ? 0x7FFFFFFF : 0xFFFFFFFF);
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

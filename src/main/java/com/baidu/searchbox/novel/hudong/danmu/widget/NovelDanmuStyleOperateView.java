/*
 * A danmu style view for operate messages that uses the operate layout. On top of the base root
 * styling, it gives the content view the operate background and the GC84 text color.
 */
package com.baidu.searchbox.novel.hudong.danmu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class NovelDanmuStyleOperateView extends NovelDanmuStyleBaseView {
    public NovelDanmuStyleOperateView(Context context) {
        // Passing null attributes here does the same as the one-argument base constructor.
        super(context, null);
    }

    @Override
    public void initAttributes(AttributeSet attributeSet) { }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_danmu_style_operate;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();

        // Skipped if the layout has no tv_content view, so only the root background is set.
        if (contentView != null) {
            contentView.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_danmu_style_operate_view_bg));
            contentView.setTextColor(NovelUtils4.getColorById(R.color.GC84));
        }
    }
}

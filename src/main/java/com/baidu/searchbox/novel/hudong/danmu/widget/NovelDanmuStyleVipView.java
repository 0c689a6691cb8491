/*
 * A danmu style view for VIP messages, using the VIP layout and the VIP content background. It
 * sets the NC225 text color, and it is the only style view here that does not use GC84.
 */
package com.baidu.searchbox.novel.hudong.danmu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class NovelDanmuStyleVipView extends NovelDanmuStyleBaseView {
    public NovelDanmuStyleVipView(Context context) {
        super(context);
    }

    @Override
    public void initAttributes(AttributeSet attributeSet) { }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_danmu_style_vip;
    }

    @Override
    public void applyStyle() {
        // Runs first, so the root background follows selfStyle before the content view is styled.
        super.applyStyle();
        if (contentView != null) {
            contentView.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_danmu_style_vip_view_bg));
            contentView.setTextColor(NovelUtils4.getColorById(R.color.NC225));
        }
    }
}

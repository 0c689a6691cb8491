/*
 * A danmu style view for gift messages that inflates the gift layout. After the base root styling,
 * it gives the content view the gift background and the GC84 text color.
 */
package com.baidu.searchbox.novel.hudong.danmu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class NovelDanmuStyleGiftView extends NovelDanmuStyleBaseView {
    public NovelDanmuStyleGiftView(Context context) {
        super(context);
    }

    @Override
    public void initAttributes(AttributeSet attributeSet) { }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_danmu_style_gift;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        // Null when the layout has no tv_content view, and in that case only the root is styled.
        if (contentView != null) {
            contentView.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_danmu_style_gift_view_bg));
            contentView.setTextColor(NovelUtils4.getColorById(R.color.GC84));
        }
    }
}

package com.lanmelor;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

/** Paints the tab's title in each colour of its check/uncheck colour animation. */
public class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTabItemView tabView;

    public ColorUpdateListener(BaseTabItemView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TextView title = BaseTabItemView.getTitleView(tabView);
        if (title != null) {
            title.setTextColor((Integer) animation.getAnimatedValue());
        }
    }
}

/*
 * One-shot pre-draw hook that reveals the charge view's browser view and the container, then sizes
 * the charge view's height from its laid-out width.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

public class VipChargeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final NovelVipChargeView chargeView;
    public final ViewGroup container;

    public VipChargeLayoutListener(NovelVipChargeView chargeView, ViewGroup container) {
        this.chargeView = chargeView;
        this.container = container;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only on the first pre-draw.
        chargeView.getViewTreeObserver().removeOnPreDrawListener(this);
        NovelVipChargeView.getLightBrowserView(chargeView).setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = chargeView.getLayoutParams();
        AppContextHolder2.getInstance();
        int extraHeight = DimenResolver.dpToPx(18.0f);
        // Height is width times 1.07 plus 18dp; a 1000px wide view at density 3 gets 1070 + 54 =
        // 1124px.
        layoutParams.height = (int) (chargeView.getWidth() * 1.07f) + extraHeight;
        chargeView.setLayoutParams(layoutParams);
        return true;
    }
}

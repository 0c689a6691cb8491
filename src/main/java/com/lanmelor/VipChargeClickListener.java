/*
 * Handles clicks on a VIP charge view by loading the view's URL into the view's browser wrapper;
 * when no wrapper exists, the click does nothing.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

public class VipChargeClickListener implements View.OnClickListener {
    public final NovelVipChargeView chargeView;

    public VipChargeClickListener(NovelVipChargeView vipChargeView) {
        chargeView = vipChargeView;
    }

    @Override
    public void onClick(View view) {
        if (NovelVipChargeView.getBrowserWrapper(chargeView) != null) {
            NovelVipChargeView.getBrowserWrapper(chargeView)
                    .loadUrl(NovelVipChargeView.getUrl(chargeView));
        }
    }
}

package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

/**
 * The auto-buy row of the single-chapter pay page: each tap flips the auto-buy choice and redraws
 * its check icon.
 */
public class AutoBuyClickListener implements View.OnClickListener {
    public final PaySingleView view;

    public AutoBuyClickListener(PaySingleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PaySingleView.setAutoBuyChecked(view, !PaySingleView.isAutoBuyChecked(view));
        PaySingleView.refreshAutoBuyIcon(view);
    }
}

package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import novel.pay.preview.VipBannerListener;

/**
 * The single-chapter pay view's listener on its batch-buy panel: a confirmed purchase reloads the
 * chapter as the view's own purchase does; the other panel actions need nothing from the view.
 */
public class ResultDispatcher implements VipBannerListener {
    public final PaySingleView view;

    public ResultDispatcher(PaySingleView view) {
        this.view = view;
    }

    @Override
    public void onShow(int index) {
    }

    @Override
    public void onHide(int index) {
    }

    @Override
    public void onSelect(int id) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        PaySingleView.triggerReload(view);
    }
}

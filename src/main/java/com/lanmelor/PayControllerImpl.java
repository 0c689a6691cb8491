package com.lanmelor;

/** Written from its callers. */

public class PayControllerImpl implements novel.pay.preview.VipBannerListener {
    public final com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView owner;

    public PayControllerImpl(com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView arg0) {
        this.owner = arg0;
    }

    public android.view.View view;
    /** The chapter count last typed or restored in the pay view's custom cell. */
    public int validCount;

    public void onValidCountChange(int count) {
        this.validCount = count;
    }

    /** The pay view was attached to a new host container. */
    public void onBound() {
        this.view = owner.mContainer;
    }
    @Override
    public void onConfirm() {
    }
    @Override
    public void onDismiss() {
    }
    @Override
    public void onSelect(int arg0) {
    }
    @Override
    public void onHide(int arg0) {
    }
    @Override
    public void onShow(int arg0) {
    }
}

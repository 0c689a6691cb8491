package com.lanmelor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

import app.message.DownloadBuyInfo;

/**
 * Watches the custom-count field of the multi-chapter pay view. A count from 1 to the page's
 * maximum becomes the selected count and asks the controller for a quote; the submit button stays
 * off until the matching quote arrives. Anything else clears the selection and the old quote.
 */
public class InputWatcher implements TextWatcher {
    public final PayMultiView owner;

    public InputWatcher(PayMultiView view) {
        this.owner = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            PayMultiView.applyPriceText(this.owner, "--");
            DownloadBuyInfo info = PayMultiView.getDownloadBuyInfo(this.owner);
            if (s == null || info == null || info.maxPayChapterCount <= 0 || TextUtils.isEmpty(s.toString())) {
                reset();
                return;
            }
            int inputCount = Integer.parseInt(s.toString());
            if (inputCount > 0 && inputCount <= info.maxPayChapterCount) {
                PayMultiView.setSelectedCount(this.owner, inputCount);
                PayMultiView.setBuyInfo(this.owner, null);
                disableSubmit();
                ((PayControllerImpl) PayMultiView.getIndexListener(this.owner)).onValidCountChange(inputCount);
            } else {
                reset();
                // Clamped: setting the text runs this watcher again with the maximum.
                if (inputCount > info.maxPayChapterCount) {
                    PayMultiView.applyMaxChapters(this.owner, info.maxPayChapterCount);
                }
            }
        } catch (Exception e) {
            reset();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void reset() {
        PayMultiView.setSelectedCount(this.owner, 0);
        PayMultiView.setBuyInfo(this.owner, null);
        PayMultiView.hideCouponDetailOf(this.owner);
        PayMultiView.hideActiveTagContainer(this.owner);
        disableSubmit();
    }

    private void disableSubmit() {
        Button submit = PayMultiView.getSubmitButton(this.owner);
        if (submit != null) {
            submit.setEnabled(false);
        }
    }
}

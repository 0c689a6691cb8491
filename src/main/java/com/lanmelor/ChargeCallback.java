package com.lanmelor;

import android.content.Context;

import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * Written from its caller (ChargeClickListener): the answer to the recharge offer's charge
 * (ReadPaymentManager.charge). A recharge the cashier refuses (its message) is told with the
 * buy-failed toast; the recharge panel stays open and nothing is bought.
 */
public class ChargeCallback implements Callback2<String> {
    public final ChargeClickListener listener;

    public ChargeCallback(ChargeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String message) {
        LogUtil.info("ChargeCallback", "charge refused: " + message);
        Context context = listener.chargeViews.getContext();
        ToastHelper.makeText(context, context.getString(com.example.novelaarmerge.R.string.novel_pay_preview_buy_failed)).show();
    }
}

package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import app.novel.shelf.sync.economic.popup.model.EconomicData;

/**
 * The shelf's economic (membership offer) dialog answers here: its button runs the offer's vip
 * command in the activity that shows the dialog; closing it does nothing more.
 */
public class EconomicDialogListener {
    public final Activity activity;
    public final EconomicData data;

    public EconomicDialogListener(Activity activity, EconomicData data) {
        this.activity = activity;
        this.data = data;
    }

    public void onConfirm() {
        if (data != null && data.vipCmd != null && !TextUtils.isEmpty(String.valueOf(data.vipCmd))) {
            NovelUtility.invokeScheme(activity, String.valueOf(data.vipCmd));
        }
    }

    public void onClose() {
    }
}

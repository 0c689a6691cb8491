/*
 * Click handler for an alert dialog's buttons that reads everything from the controller's fields.
 * It copies the message stored for whichever of the positive, negative or neutral buttons was
 * clicked and sends that copy if one exists. It then posts message 1 with the dialog to the
 * controller's handler on every click.
 */
package com.lanmelor;

import android.os.Message;
import android.view.View;

import androidx.novel.appcompat.app.AlertController;

public class AlertButtonClickListener implements View.OnClickListener {
    private final AlertController controller;

    public AlertButtonClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Message message;
        AlertController alert = this.controller;
        Message m = null;
        if (v != alert.mButtonPositive || alert.mButtonPositiveMessage == null) {
            if (v == alert.mButtonNegative && alert.mButtonNegativeMessage != null) {
                // Message.obtain(orig) sends a fresh copy, so the stored button message can be
                // reused on later clicks.
                message = Message.obtain(alert.mButtonNegativeMessage);
            } else if (v == alert.mButtonNeutral && alert.mButtonNeutralMessage != null) {
                message = Message.obtain(alert.mButtonNeutralMessage);
            } else {
                message = null;
            }
            m = message;
        } else {
            m = Message.obtain(alert.mButtonPositiveMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }
        // Runs even when the clicked view matches no button that has a message.
        alert.mHandler.obtainMessage(1, alert.mDialog).sendToTarget();
    }
}

/*
 * Shows a full-width centered notice with no ad and two buttons. The "know" button only dismisses
 * the dialog. The "detail" button dismisses it, calls DialogQueueManager.removeTask for the
 * activity, and then opens the NEW_YEAR_REWARD quick entry. The three overrides return false to
 * the base class's ad, interval and back-dismiss hooks. Both click handlers are attached in
 * initAdViews, and initListeners is left empty.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

public class NewYearRewardDialog extends AdDialog {
    public Activity activity;
    public ShapeTextView knowButton;
    public ShapeTextView detailButton;

    public NewYearRewardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A width factor of 1.0 makes this dialog wider than the 0.78 used by the other dialogs
        // here.
        setGravityWidth(Gravity.CENTER, 1.0D);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_new_year_reward;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public void initAdViews() {
        knowButton = findViewById(R.id.stv_know);
        detailButton = findViewById(R.id.stv_detail);
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored, so dismiss is not called twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                dismiss();
            }
        });
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The dialog is dismissed first, then the activity's queue entry is removed, and
                // only then does navigation start.
                dismiss();
                DialogQueueManager.INSTANCE.removeTask(activity);
                QuickManager.INSTANCE.startWithAndroid(NewYearRewardDialog.this.activity,"NEW_YEAR_REWARD");
            }
        });
    }

    @Override
    public void initListeners() {

    }
}

/*
 * Shows an error message with a single button and no ad. Every override (canShowAd, intervals,
 * early close and back dismissal) returns false, and the dialog cannot be cancelled. The button
 * and the base class's close area both call the same ErrorConfirmCallback. Neither handler calls
 * dismiss(), so closing happens only if the callback does it.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;

public class CommonErrorOneBtnDialog extends AdDialog {

    public Activity activity;
    public String title;
    public String btnName;

    public TextView titleView;
    public MultipleTextView btnView;
    public ErrorConfirmCallback callback;

    /**
     * Keeps the title and button text for initAdViews, and makes the dialog non-cancelable both by
     * the cancel path and by touches outside it.
     */
    public CommonErrorOneBtnDialog(Activity context, String title, String btnName) {
        super(context);
        this.activity = context;
        this.title = title;
        this.btnName = btnName;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER,0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_error_one_btn_layout;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean canCloseEarly() {
        return false;
    }


    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public void initListeners() {
        // Assumes initAdViews already assigned btnView. With no callback set, a tap does nothing.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                if (callback != null) callback.onConfirm();
            }
        });

        // The close area behaves exactly like the button, so the user has no separate dismiss
        // path.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                if (callback != null) callback.onConfirm();
            }
        });

    }

    @Override
    public void initAdViews() {
        titleView = findViewById(R.id.tv_tittle);
        btnView = findViewById(R.id.tv_btn);

        titleView.setText(title);


        btnView.setContentText(btnName);

    }

    public static interface ErrorConfirmCallback {
        void onConfirm();
    }

    /**
     * May be called before or after the dialog is shown, because the click handlers read the field
     * when they fire.
     */
    public void setCallback(ErrorConfirmCallback callback) {
        this.callback = callback;
    }
}

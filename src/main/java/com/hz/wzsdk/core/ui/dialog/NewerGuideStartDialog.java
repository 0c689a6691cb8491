/*
 * A non-cancelable new-user guide dialog at 78% width. Its start button stays off while the
 * AdDialog countdown runs and shows the remaining count in a separate text. When the count reaches
 * zero the button turns on, and a debounced click hands control to an optional StartCallback.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;

/**
 * 新人引导
 */
public class NewerGuideStartDialog extends AdDialog {


    /**
     * Set through setCallback; the click handler reads the field at click time, so setting it
     * after show still works.
     */
    public interface StartCallback {
        void onStartClick();
    }

    private TextView startButton;
    private MultipleTextView countdownText;

    private StartCallback callback;


    public NewerGuideStartDialog(Activity activity) {
        super(activity);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(17, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_newer_guide_start;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initAdViews() {
        startButton = findViewById(R.id.tv_guide_start_btn);
        countdownText = findViewById(R.id.mtv_btn_count_down);

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long countdown) {
                // For example, a countdown of 3 disables the button and shows "3". Once the
                // countdown is at 0 or below, the count hides and the button is enabled.
                if (countdown <= 0) {
                    countdownText.setVisibility(View.GONE);
                    startButton.setEnabled(true);
                } else {
                    startButton.setEnabled(false);
                    countdownText.setVisibility(View.VISIBLE);
                    countdownText.setText(String.valueOf(countdown));
                }
            }
        });
    }

    @Override
    public void initListeners() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                // Without a callback a click does nothing, and the dialog is never dismissed here
                // either way.
                if (callback != null) {
                    callback.onStartClick();
                }
            }
        });
    }

    public void setCallback(StartCallback callback) {
        this.callback = callback;
    }
}

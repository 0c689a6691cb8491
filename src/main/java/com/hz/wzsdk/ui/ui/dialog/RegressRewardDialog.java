/*
 * Shows a centered, non-cancellable dialog at 78% width with a return requirement and a reward
 * text passed in by the caller, plus a button that closes it. The AdDialog countdown keeps the
 * button disabled and shows the remaining value in a badge until it reaches zero. Unlike the other
 * dialogs, it loads no banner and keeps the base class's ad and interval settings.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

public class RegressRewardDialog extends AdDialog {
    public String returnRequire;
    public String rewardContent;
    public MultipleTextView returnRequireText;
    public MultipleTextView rewardText;
    public MultipleTextView confirmButton;
    public MultipleTextView countdownText;

    public RegressRewardDialog(Activity activity, String returnRequire,
                               String rewardContent) {
        super(activity);
        this.returnRequire = returnRequire;
        this.rewardContent = rewardContent;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public void initAdViews() {
        rewardText = findViewById(R.id.mtv_reward);
        confirmButton = findViewById(R.id.tv_btn);
        countdownText = findViewById(R.id.mtv_btn_count_down);
        returnRequireText = findViewById(R.id.mtv_returnRewardRequire);
        // Both strings are shown exactly as given.
        returnRequireText.setContentText(returnRequire);
        rewardText.setContentText(rewardContent);
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long millisUntilFinished) {
                // Zero or below enables the button and hides the badge. A positive value, such as
                // 2, disables the button and shows "2" in the badge; no suffix is added to the
                // button.
                if (millisUntilFinished <= 0) {
                    confirmButton.setEnabled(true);
                    countdownText.setVisibility(View.GONE);
                } else {
                    confirmButton.setEnabled(false);
                    countdownText.setVisibility(View.VISIBLE);
                    countdownText.setContentText(millisUntilFinished + "");
                }
            }
        });

        // The click listener is set here rather than in initListeners, which is left empty.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_regress_reward;
    }
}

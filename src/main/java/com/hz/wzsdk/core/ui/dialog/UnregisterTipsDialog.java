/*
 * Shows a non-cancelable notice about an account deregistration state, picking its icon and texts
 * from an int type. The notice registers no listeners of its own.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.core.R;

public class UnregisterTipsDialog extends AdDialog {
    private TextView titleText;

    private TextView tipsText;

    private ImageView tipsIcon;

    private int type;

    public UnregisterTipsDialog(Activity activity, int type) {
        super(activity, 0L);
        this.type = type;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Uses a width fraction of 0.85, wider than the task dialogs' 0.78.
        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_unregister_tips;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public void initAdViews() {
        tipsIcon = findViewById(R.id.iv_tips);
        titleText = findViewById(R.id.tv_tips_title);
        tipsText = findViewById(R.id.tv_tips);
        // Type 1 selects the orange tips icon and its texts. Any other value, including 0, selects
        // the green success icon and the other texts.
        if (type == 1) {
            tipsIcon.setImageResource(R.drawable.ic_tips_org);
            titleText.setText("审核中");
            tipsText.setText("注销正在审核中，请更换手机号登录");
        } else {
            tipsIcon.setImageResource(R.drawable.ic_success_green);
            titleText.setText("已注销");
            tipsText.setText("该手机号已注销，请更换手机号登录");
        }
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    /**
     * Left empty because this dialog wires no click handling.
     */
    @Override
    public void initListeners() {

    }
}

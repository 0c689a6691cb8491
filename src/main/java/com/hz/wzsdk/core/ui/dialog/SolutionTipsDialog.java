/*
 * Shows a centered, non-cancelable tip that renders the solution string as HTML and closes only
 * from its OK button.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.R;

/**
 * 方案tips提示
 */
public class SolutionTipsDialog extends AdDialog {
    public String solution;
    public ShapeTextView stvSolution;
    public ShapeTextView stvOk;

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_solution_tips;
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
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initAdViews() {
        stvSolution = findViewById(R.id.stv_solution);
        stvOk = findViewById(R.id.stv_ok);
        // Html.fromHtml turns markup in solution into styled text, so tags appear as formatting
        // rather than as literal characters.
        stvSolution.setText(Html.fromHtml(solution));
    }

    @Override
    public void initListeners() {
        stvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public SolutionTipsDialog(Activity activity, String solution) {
        super(activity);
        this.solution = solution;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 17 is the value of Gravity.CENTER; 0.85f is passed as the width argument.
        setGravityWidth(17, 0.85f);
    }
}

/*
 * Presents a signing prompt that cannot be cancelled, with left and right buttons and a protocol
 * link. Each button reports to the optional SignListener and then dismisses the dialog. The
 * protocol link instead starts the SIGN_INTRO entry through QuickManager and dismisses without
 * calling the listener. initListeners dereferences the views that initAdViews binds, so it needs
 * them bound first.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

public class FddSignDialog extends AdDialog {

    public interface SignListener {
        void onLeftClick();
        void onRightClick();
    }

    public Activity activity;
    public TextView leftButton;
    public TextView rightButton;
    public MultipleTextView protocolView;
    public SignListener listener;

    public FddSignDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.75);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_fdd_signing;
    }

    /**
     * The listener is notified before dismiss, and dismiss runs even when no listener was set.
     */
    private void onRightButtonClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        if (listener != null) {
            listener.onRightClick();
        }
        dismiss();
    }

    private void onLeftButtonClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        if (listener != null) {
            listener.onLeftClick();
        }
        dismiss();
    }

    @Override
    public void initListeners() {
        leftButton.setOnClickListener(this::onLeftButtonClick);
        rightButton.setOnClickListener(this::onRightButtonClick);
        protocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Passes the host activity rather than the dialog to start the intro, then closes
                // the dialog itself.
                QuickManager.INSTANCE.startWithAndroid(activity, "SIGN_INTRO");
                dismiss();
            }
        });
    }

    @Override
    public void initAdViews() {
        leftButton = findViewById(R.id.tv_left_btn);
        rightButton = findViewById(R.id.tv_right_btn);
        protocolView = findViewById(R.id.mtv_read_protocol);
    }

    @Override
    public boolean isBottomAd() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    /**
     * The listener can be set after construction; a click with no listener set still dismisses the
     * dialog.
     */
    public void setListener(SignListener listener) {
        this.listener = listener;
    }
}

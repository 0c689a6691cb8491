/*
 * Shows a modal that back press and outside touches cannot close, and picks its tip text and
 * primary button label from simType. initAdViews binds the views, shows either the SIM tip or the
 * device tip, and registers a countdown callback that enables the three buttons once the reported
 * value is zero or less. initListeners wires the contact-service, quit and primary buttons. Quit
 * finishes the tracked activities and exits the process, while the primary button only notifies
 * DevActionListener and leaves the dialog open.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.lanmelor.ContactServiceManager;

public class DevEnableOrNosimDialog extends AdDialog {

    public TextView title;
    public TextView devTips;
    public TextView simTips;
    public MultipleTextView contactService;
    public TextView quitText;
    /**
     * Compared against the literal simCard, so any other value, null included, selects the
     * device-tip layout.
     */
    public String simType;
    public Activity activity;
    public TextView gotoCloseText;
    public LinearLayout btnLayout;
    public DevActionListener listener;
    public TextView spareText;

    public DevEnableOrNosimDialog(Activity activity, String simType, DevActionListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.simType = simType;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public void initListeners() {
        contactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils reports as a fast repeat is ignored, so one press opens
                // customer service only once.
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        quitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Tracked activities are finished first, then System.exit(0) ends the process, so
                // no code after this call runs.
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            }
        });
        gotoCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // The listener may be null. The dialog is not dismissed here, so the caller must
                // close it or run its check again.
                if (listener !=null){
                    listener.onConfirmClick();
                }
            }
        });
    }

    @Override
    public void initAdViews() {
        title = findViewById(R.id.tv_tittle);
        devTips = findViewById(R.id.tv_dev_tips);
        simTips=findViewById(R.id.tv_sim_tips);
        contactService = findViewById(R.id.mtv_contact_service);
        quitText = findViewById(R.id.tv_quit);
        gotoCloseText = findViewById(R.id.tv_goto_close);
        btnLayout = findViewById(R.id.ll_btn);
        // equals is called on the literal, so a null simType falls to the else branch. For simCard
        // the button reads retry and only the SIM tip shows; otherwise it reads go to close and
        // only the device tip shows.
        if ("simCard".equals(simType)){
            gotoCloseText.setText("重试");
            devTips.setVisibility(View.GONE);
            simTips.setVisibility(View.VISIBLE);
        }else{
            gotoCloseText.setText("前往关闭");
            devTips.setVisibility(View.VISIBLE);
            simTips.setVisibility(View.GONE);
        }
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long l) {
                // Only a value of zero or below enables the buttons. Positive values change
                // nothing here, so any earlier disabled state lasts until the count ends.
                if (l <= 0) {
                    quitText.setEnabled(true);
                    gotoCloseText.setEnabled(true);
                    contactService.setEnabled(true);
                }
            }
        });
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

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_dev_simcard;
    }

    public interface DevActionListener{
        void onConfirmClick();
    }
}

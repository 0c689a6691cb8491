/*
 * A centred, non-cancelable dialog with a title, content text, two buttons, an optional icon, an
 * optional contact-service line and a banner ad slot. The constructor only stores the texts and
 * flags; initAdViews binds the views, fills them and registers a countdown listener that hides the
 * buttons while the count is above zero and shows them again at zero. initListeners wires each
 * button to the matching TwoBtnCallback method followed by dismiss, and lets the close layout
 * dismiss only once the countdown has finished. Callbacks are read at click time, so they may be
 * set any time before the user taps.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdManager;
import com.lanmelor.HzLogger;

public class CommonTwoBtnDialog extends AdDialog {


    /**
     * 弹窗标题
     */
    public TextView titleText;
    /**
     * 弹窗内容
     */
    public TextView contentText;
    /**
     * 左右两个按钮
     */
    public TextView leftBtn, rightBtn;
    public LinearLayout buttonLayout;
    /**
     * These strings are read only in initAdViews, so changing them after the views are filled does
     * not change what is shown.
     */
    public String title,//标题
            content,//内容
            leftBtnName,//左边按钮
            rightBtnName;//右边按钮
    public MultipleTextView contactServiceText, countDownText;
    public ImageView iconView;
    public FrameLayout adContainer4;
    public Activity activity;

    /**
     * Only the value 1 shows the contact-service line; any other value, such as 0 or 2, hides it.
     */
    public int showService;

    /**
     * Zero means no icon and hides the image view; any other value is passed to setImageResource.
     */
    public int resId;

    public CommonTwoBtnDialog(Activity activity, String title, String content,int showService, String leftBtnName, String rightBtnName, int resId) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.setGravityWidth(Gravity.CENTER, 0.78f);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.leftBtnName = leftBtnName;
        this.rightBtnName = rightBtnName;
        this.showService = showService;
        this.resId = resId;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_two_btn_layout;
    }

    /**
     * 是否可按返回
     */
    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    //显示广告
    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public boolean canCloseEarly(){
        return true;
    }

    @Override
    public void initAdViews() {
        contentText = findViewById(R.id.tv_content);

        adContainer4 = findViewById(R.id.fl_ad_container);

        titleText = findViewById(R.id.tv_tittle);
        leftBtn = findViewById(R.id.tv_left_btn);
        rightBtn = findViewById(R.id.tv_right_btn);
        titleText.setText(title);
        contentText.setText(content);
        leftBtn.setText(leftBtnName);
        rightBtn.setText(rightBtnName);

        buttonLayout = findViewById(R.id.ll_btn);



        contactServiceText = findViewById(R.id.mtv_contact_service);

        iconView = findViewById(R.id.iv_dialog_icon);

        countDownText = findViewById(R.id.mtv_btn_count_down);

        if (showService == 1){
            contactServiceText.setVisibility(View.VISIBLE);
        } else {
            contactServiceText.setVisibility(View.GONE);
        }

        // The banner is requested only when both config beans are loaded; otherwise the ad
        // container is left empty and the dialog still works.
        if (AdConfig.mAdConfigBean != null && ContentConfig.mBaseFinalBean != null) {
            AdManager.getInstance().showBannerAd(activity,
                    adContainer4, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
        }

        // A count above zero disables and hides both buttons and shows the number instead; a count
        // of zero or below reverses this. For example, count 3 shows "3" with the button row gone,
        // and count 0 brings the enabled buttons back.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long count) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + count);
                if (count <= 0) {
                    leftBtn.setEnabled(true);
                    rightBtn.setEnabled(true);

                    buttonLayout.setVisibility(View.VISIBLE);
                    countDownText.setVisibility(View.GONE);

                    // This flag is the only gate for the close layout's click handler.
                    isCountDownFinished = true;
                } else {
                    leftBtn.setEnabled(false);
                    rightBtn.setEnabled(false);

                    buttonLayout.setVisibility(View.GONE);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(count + "");

                    isCountDownFinished = false;
                }
            }
        });

        // A resId of 0 falls into the hidden branch; for example R.drawable values are non-zero
        // and show the icon.
        if (resId == 0) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
        }
    }
    /**
     * Starts false, so taps on the close layout are ignored until a countdown callback with count
     * <= 0 has arrived.
     */
    public boolean isCountDownFinished = false;

    @Override
    public void initListeners() {
        // The buttons are assigned in initAdViews, so this method depends on that having run
        // first.
        leftBtn.setOnClickListener(v -> handleLeftClick(v));

        rightBtn.setOnClickListener(v -> handleRightClick(v));

        // The close layout is the only path that calls dismissCallback; the two buttons dismiss
        // without it.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeated tap is dropped before any check, so one gesture cannot run the
                // callback twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                if (isCountDownFinished){
                    if (dismissCallback != null){
                        dismissCallback.onDismiss();
                    }
                    dismiss();
                }
            }
        });
    }

    public TwoBtnCallback twoBtnCallback;

    public DismissCallback dismissCallback;

    public void setTwoBtnCallback(TwoBtnCallback twoBtnCallback) {
        this.twoBtnCallback = twoBtnCallback;
    }

    public void setDismissCallback(DismissCallback dismissCallback){
        this.dismissCallback = dismissCallback;
    }


    /**
     * The callback runs before dismiss, and the dialog closes even when no TwoBtnCallback is set.
     */
    private void handleLeftClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }

        if (twoBtnCallback != null) {
            twoBtnCallback.onLeftClick();
        }
        dismiss();
    }

    private void handleRightClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        if (twoBtnCallback != null) {
            twoBtnCallback.onRightClick();
        }
        dismiss();
    }

    /**
     * Implemented by the caller to react to the chosen button; the dialog closes itself after
     * either call.
     */
    public interface TwoBtnCallback {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Called only when the close layout is tapped after the countdown has finished.
     */
    public interface DismissCallback{
        void onDismiss();
    }
}

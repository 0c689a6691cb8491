/*
 * Shows a pay panel in a PayMenuPopup anchored to the current activity's content view, sliding it
 * up from the bottom. show sets up the views, returns if the popup is already showing, opens it at
 * the bottom and starts the slide-in. dismiss starts the 200 ms slide-out and posts a
 * DismissRunnable 200 ms later, matching that duration. setupViews runs on every show: it reuses
 * the popup but looks up the container and sets its listener again each time.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

public class TtsPayPopup implements Dismissible {
    /** The listening pay popup last opened (MenuMessageHandler sets it); PurchaseSuccessTask closes it. */
    public static TtsPayPopup active;


    /**
     * Created on the first setupViews and reused afterwards. It stays null until then, so
     * isShowing is false.
     */
    public PayMenuPopup popupWindow;

    public View anchorView;

    /**
     * Null when the content view lacks the container id. Every step that uses it checks for null
     * first.
     */
    public PayContainerView payContainer;

    public Animation showAnimation;

    public Animation hideAnimation;

    public TtsPayPopup(Activity activity) {
        // Y moves from 1.0 to 0.0 of the container's own height, so it rises from one full height
        // below into place over 300 ms.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(300L);
        // The reverse of the show animation, from 0.0 to 1.0 of its height, over 200 ms.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        hideAnimation.setDuration(200L);
    }

    public void setupViews() {
        // The anchor is taken again on every call from NovelShelfUtils' current activity,
        // whichever activity that is at the time.
        View decorView = NovelShelfUtils.getCurrentActivity().getWindow().getDecorView();
        this.anchorView = decorView.findViewById(android.R.id.content);
        if (this.popupWindow == null) {
            this.popupWindow = new PayMenuPopup(this, anchorView);
        }
        // The container is looked up each time inside the popup's content view, and it is bound to
        // the anchor before the click listener is set.
        this.payContainer = (PayContainerView) this.popupWindow.getContentView().findViewById(com.example.novelaarmerge.R.id.tts_pay_pcv_container);
        PayContainerView payContainerView = this.payContainer;
        if (payContainerView != null) {
            payContainerView.bind(anchorView);
            payContainerView.setOnClickListener(new DismissClickListener(this));
        }
    }

    @Override
    public boolean isShowing() {
        PayMenuPopup popupWindow = this.popupWindow;
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    @Override
    public void dismiss() {
        PayContainerView payContainerView = this.payContainer;
        if (payContainerView != null) {
            // The slide-out starts before the loading indicator is hidden. Both are skipped when
            // there is no container.
            payContainerView.startAnimation(this.hideAnimation);
            payContainerView.hideLoading();
        }
        // The delay equals hideAnimation's 200 ms duration, so the runnable runs as the slide-out
        // ends.
        NovelShelfUtils.postMainOrDelayed(new DismissRunnable(this), 200L);
    }

    @Override
    public void show() {
        try {
            setupViews();
            PayMenuPopup popupWindow = this.popupWindow;
            // An open popup is left as is, so a repeated show neither stacks another popup nor
            // restarts the animation.
            if (popupWindow != null ? popupWindow.isShowing() : false) {
                return;
            }
            if (this.popupWindow != null) {
                // 80 is Gravity.BOTTOM, so with zero offsets the popup sits on the bottom edge of
                // the anchor's window.
                this.popupWindow.showAtLocation(anchorView, 80, 0, 0);
            }
            PayContainerView payContainerView = this.payContainer;
            if (payContainerView != null) {
                payContainerView.startAnimation(this.showAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.lanmelor;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.searchbox.reader.view.ArrowView;

/**
 * A tip bubble shown over an anchor view's window: the content drawable with an arrow pointing at
 * the anchor, placed above (position 1) or below (position 2) the anchor; any other position
 * takes the side with more room. It hides after the duration, on a touch outside it when that is
 * allowed, or on dismiss. ViewSwitchTask places or removes it on the main thread.
 */
public class TipPopup {
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_ABOVE = 1;
    public static final int STATE_BELOW = 2;
    private static final int MSG_AUTO_HIDE = 0;
    private static final int ARROW_WIDTH_DP = 12;
    private static final int ARROW_HEIGHT_DP = 6;

    private final Context context;
    private final Handler handler;
    private View anchorView;
    private Drawable contentDrawable;
    private long autoHideDelay;
    private boolean outsideCancelable;
    private boolean focusable;
    private int position;
    private float offsetY;
    private boolean animated;

    private ViewGroup container;
    private FrameLayout tipView;
    private LinearLayout arrowContainer;
    private boolean hideArrowContainer;
    /** The arrow under the bubble, pointing down at an anchor below it (tip above the anchor). */
    private View topView;
    /** The arrow over the bubble, pointing up at an anchor above it (tip below the anchor). */
    private View bottomView;
    private View currentView;
    private View outsideCatcher;
    private boolean topArrowEnabled;
    private View topArrow;
    private boolean bottomArrowEnabled;
    private View bottomArrow;
    private int state = STATE_HIDDEN;
    private boolean tipShown;
    private boolean dismissed;

    /**
     * The context builds the views; with null, the anchor's context does.
     */
    public TipPopup(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_AUTO_HIDE) {
                    dismiss();
                }
            }
        };
    }

    public static AdConfigHolder createHolder() {
        return new AdConfigHolder(null);
    }

    public static void setAnchor(TipPopup popup, View anchor) {
        popup.anchorView = anchor;
    }

    /** Milliseconds until the tip hides itself; 0 or less keeps it until dismissed. */
    public static void setDuration(TipPopup popup, long duration) {
        popup.autoHideDelay = duration;
    }

    public static void setContentDrawable(TipPopup popup, Drawable drawable) {
        popup.contentDrawable = drawable;
    }

    public static void setOutsideCancelable(TipPopup popup, boolean cancelable) {
        popup.outsideCancelable = cancelable;
    }

    public static void setFocusable(TipPopup popup, boolean focusable) {
        popup.focusable = focusable;
    }

    public static void setPosition(TipPopup popup, int position) {
        popup.position = position;
    }

    /** A vertical shift in dp (negative moves the tip up). */
    public static void setOffsetY(TipPopup popup, float offsetY) {
        popup.offsetY = offsetY;
    }

    /**
     * Builds the bubble in the anchor's root view and places it once the anchor is laid out.
     * Does nothing without an anchor, or when the anchor's root is not a view group.
     */
    public void show() {
        if (anchorView == null || !(anchorView.getRootView() instanceof ViewGroup)) {
            return;
        }
        Context ctx = context != null ? context : anchorView.getContext();
        container = (ViewGroup) anchorView.getRootView();
        float density = ctx.getResources().getDisplayMetrics().density;
        int arrowW = Math.round(ARROW_WIDTH_DP * density);
        int arrowH = Math.round(ARROW_HEIGHT_DP * density);

        ArrowView up = new ArrowView(ctx);
        up.setDirection(ArrowView.UP);
        bottomView = up;
        ArrowView down = new ArrowView(ctx);
        down.setDirection(ArrowView.DOWN);
        topView = down;
        ImageView content = new ImageView(ctx);
        content.setImageDrawable(contentDrawable);

        arrowContainer = new LinearLayout(ctx);
        arrowContainer.setOrientation(LinearLayout.VERTICAL);
        arrowContainer.addView(bottomView, arrowParams(arrowW, arrowH));
        arrowContainer.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowContainer.addView(topView, arrowParams(arrowW, arrowH));
        tipView = new FrameLayout(ctx);
        tipView.addView(arrowContainer);
        tipView.setVisibility(View.INVISIBLE);
        tipView.setFocusable(focusable);
        tipView.setClickable(true);

        if (outsideCancelable) {
            outsideCatcher = new View(ctx);
            outsideCatcher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return false;
                }
            });
            container.addView(outsideCatcher, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(tipView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (focusable) {
            tipView.requestFocus();
        }
        dismissed = false;
        state = position == STATE_ABOVE || position == STATE_BELOW ? position : sideWithMoreRoom();
        anchorView.post(new ViewSwitchTask(this));
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * Hides the tip; a tip already dismissed stays as it is.
     */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        tipShown = false;
        handler.removeMessages(MSG_AUTO_HIDE);
        if (container != null && outsideCatcher != null) {
            container.removeView(outsideCatcher);
            outsideCatcher = null;
        }
        if (container != null && tipView != null) {
            state = STATE_HIDDEN;
            handler.post(new ViewSwitchTask(this));
        }
    }

    private static LinearLayout.LayoutParams arrowParams(int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        return params;
    }

    private int sideWithMoreRoom() {
        int[] anchorLoc = new int[2];
        int[] containerLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        container.getLocationOnScreen(containerLoc);
        int above = anchorLoc[1] - containerLoc[1];
        int below = container.getHeight() - above - anchorView.getHeight();
        return above > below ? STATE_ABOVE : STATE_BELOW;
    }

    /**
     * The tip's top-left corner in the container for the state: centred on the anchor (kept
     * inside the container) and just above or below it, shifted by the offset.
     */
    public static int[] calculatePosition(TipPopup popup, int state) {
        View tip = popup.tipView;
        tip.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int tipW = tip.getMeasuredWidth();
        int tipH = tip.getMeasuredHeight();
        int[] anchorLoc = new int[2];
        int[] containerLoc = new int[2];
        popup.anchorView.getLocationOnScreen(anchorLoc);
        popup.container.getLocationOnScreen(containerLoc);
        int anchorX = anchorLoc[0] - containerLoc[0];
        int anchorY = anchorLoc[1] - containerLoc[1];
        int x = anchorX + popup.anchorView.getWidth() / 2 - tipW / 2;
        x = Math.max(0, Math.min(x, popup.container.getWidth() - tipW));
        int y = state == STATE_ABOVE ? anchorY - tipH : anchorY + popup.anchorView.getHeight();
        y += Math.round(popup.offsetY * popup.anchorView.getResources().getDisplayMetrics().density);
        return new int[] {x, y};
    }

    /**
     * Slides the view from fromY to its place at toY.
     */
    public static void updateArrowPosition(TipPopup popup, View view, float fromY, int toY) {
        ObjectAnimator.ofFloat(view, "y", fromY, toY).setDuration(200).start();
    }

    public static int getState(TipPopup popup) {
        return popup.state;
    }

    public static ViewGroup getContainer(TipPopup popup) {
        return popup.container;
    }

    public static View getTipView(TipPopup popup) {
        return popup.tipView;
    }

    public static View getArrowContainer(TipPopup popup) {
        return popup.arrowContainer;
    }

    public static boolean isHideArrowContainer(TipPopup popup) {
        return popup.hideArrowContainer;
    }

    public static View getTopView(TipPopup popup) {
        return popup.topView;
    }

    public static View getBottomView(TipPopup popup) {
        return popup.bottomView;
    }

    public static void setCurrentView(TipPopup popup, View view) {
        popup.currentView = view;
    }

    public static boolean isTopArrowEnabled(TipPopup popup) {
        return popup.topArrowEnabled;
    }

    public static View getTopArrow(TipPopup popup) {
        return popup.topArrow;
    }

    public static boolean isBottomArrowEnabled(TipPopup popup) {
        return popup.bottomArrowEnabled;
    }

    public static View getBottomArrow(TipPopup popup) {
        return popup.bottomArrow;
    }

    public static View getAnchorView(TipPopup popup) {
        return popup.anchorView;
    }

    /** The anchor's height in dp. */
    public static float getAnchorHeight(TipPopup popup) {
        return popup.anchorView.getHeight() / popup.anchorView.getResources().getDisplayMetrics().density;
    }

    public static boolean isAnimated(TipPopup popup) {
        return popup.animated;
    }

    /**
     * Marks the tip shown; a shown tip with a duration hides itself after it.
     */
    public static void setTipShown(TipPopup popup, boolean shown) {
        popup.tipShown = shown;
    }

    public static Handler getHandler(TipPopup popup) {
        return popup.handler;
    }

    public static long getAutoHideDelay(TipPopup popup) {
        return popup.autoHideDelay;
    }
}

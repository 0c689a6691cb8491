package com.baidu.searchbox.novel.common.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lanmelor.ToastRemover;
import com.lanmelor.ToastViewRemover;

/**
 * A toast laid straight on the window manager, for when the app is not in the foreground: its
 * view shows for the given seconds, then {@link ToastViewRemover} takes it off; a cancel takes it
 * off at once through {@link ToastRemover}. When a touch outside dismisses it, a second,
 * full-screen view catches that touch.
 */
public class ToastCustom {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ToastViewRemover timeoutRemover = new ToastViewRemover(this);
    private LinearLayout contentView;
    private int gravity;
    private int xOffset;
    private int yOffset;
    private boolean dismissOutside;
    /** Seconds the toast shows. */
    private int duration;
    private int animationStyle;

    /** Whether a failure while removing the views is rethrown rather than dropped. */
    public boolean rethrowRemoveErrors;

    public View toastView;
    public View secondaryView;
    public WindowManager windowManager;

    public ToastCustom(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Sets the toast's view. */
    public void setView(LinearLayout view) {
        contentView = view;
    }

    /** Sets gravity and offsets. */
    public void setGravity(int gravity, int x, int y) {
        this.gravity = gravity;
        xOffset = x;
        yOffset = y;
    }

    /** Whether a touch outside the toast dismisses it. */
    public void setDismissOutside(boolean dismissOutside) {
        this.dismissOutside = dismissOutside;
    }

    /** Display time in seconds. */
    public void setDuration(int seconds) {
        duration = seconds;
    }

    /** Window animation style. */
    public void setAnimationStyle(int style) {
        animationStyle = style;
    }

    /** Shows the toast on the main thread and takes it off after its seconds. */
    public void show() {
        handler.post(() -> {
            if (contentView == null || toastView != null) {
                return;
            }
            if (dismissOutside) {
                View outside = new View(context);
                outside.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        cancel();
                    }
                    return false;
                });
                secondaryView = outside;
                windowManager.addView(outside, params(WindowManager.LayoutParams.MATCH_PARENT, 0));
            }
            toastView = contentView;
            windowManager.addView(contentView, params(WindowManager.LayoutParams.WRAP_CONTENT, gravity));
            handler.postDelayed(timeoutRemover, duration * 1000L);
        });
    }

    /** Takes the toast off at once. */
    public void cancel() {
        handler.removeCallbacks(timeoutRemover);
        handler.post(new ToastRemover(this));
    }

    private WindowManager.LayoutParams params(int size, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        params.x = xOffset;
        params.y = yOffset;
        params.windowAnimations = animationStyle;
        return params;
    }
}

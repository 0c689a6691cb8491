package com.hz.wzsdk.common.widget.wheelsruf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hz.wzsdk.common.R;
import com.hz.wzsdk.common.widget.wheelsruf.listener.RotateListener;

/**
 * The task turntable: a wheel of ten numbered slots (1 to 10, clockwise from the top) with a "go"
 * button in the middle. A tap on the button asks the listener (rotateBefore); startRotate spins
 * the wheel a few turns so the slot stops under the pointer at the top, reporting rotating on
 * every frame and rotateEnd with the slot and the prepared reward id at the end.
 */
public class WheelSurfView extends FrameLayout {
    private static final int SLOTS = 10;
    private static final long DURATION = 4000;

    private final WheelView wheel;
    private final ImageView go;
    private RotateListener rotateListener;
    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        go = new ImageView(context);
        go.setId(R.id.wv_turntable_go);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#ED2222"));
        go.setImageDrawable(circle);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(go, new LayoutParams(size, size, Gravity.CENTER));
        go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rotateListener != null) {
                    rotateListener.rotateBefore(go);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: as high as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** Spins to the slot (1 to 10); prepareRewardId is handed back in rotateEnd. */
    public void startRotate(final int slot, final long prepareRewardId) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        float sector = 360f / SLOTS;
        float start = wheel.getRotation() % 360;
        // Slot n's centre sits at (n - 1) * sector clockwise from the top; turning the wheel back
        // by that angle brings it under the pointer.
        float target = 360 * 5 + (360 - (slot - 1) * sector) % 360;
        animator = ValueAnimator.ofFloat(start, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wheel.setRotation((float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.rotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) {
                    rotateListener.rotateEnd(slot, String.valueOf(slot), prepareRewardId);
                }
            }
        });
        animator.start();
    }

    /** The wheel face: ten sectors in two alternating colours, numbered. */
    static class WheelView extends View {
        private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        WheelView(Context context) {
            super(context);
            textPaint.setColor(Color.parseColor("#333333"));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float size = Math.min(getWidth(), getHeight());
            oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            float sector = 360f / SLOTS;
            for (int i = 0; i < SLOTS; i++) {
                sectorPaint.setColor(i % 2 == 0 ? Color.parseColor("#FFE7B3") : Color.parseColor("#FFF6E0"));
                // Slot i + 1 is centred at i * sector clockwise from the top (-90 degrees).
                canvas.drawArc(oval, -90 - sector / 2 + i * sector, sector, true, sectorPaint);
                double angle = Math.toRadians(-90 + i * sector);
                float r = size * 0.36f;
                canvas.drawText(String.valueOf(i + 1), oval.centerX() + (float) (r * Math.cos(angle)),
                        oval.centerY() + (float) (r * Math.sin(angle)), textPaint);
            }
        }
    }
}

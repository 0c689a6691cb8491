package com.hz.lib.xui.widget.guidview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanmelor.Callback4;
import com.lanmelor.GuideClickCallback;
import com.lanmelor.TextCallback;

/**
 * A first-use guide: a dark layer over the whole activity with one area left clear and a picture
 * next to it. A tap inside the clear area runs the guide's callback and closes the guide (through
 * the exit animation when one is set); with closeOnTouch a tap anywhere else closes it too.
 */
public class GuideCaseView extends FrameLayout {
    private final Activity activity;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focusRect = new RectF();
    private FocusShape focusShape = FocusShape.ROUNDED_RECTANGLE;
    private int roundRectRadius;
    private boolean closeOnTouch = true;
    private Callback4 focusCallback;
    private Animation exitAnimation;
    private TextCallback callback;

    GuideCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(Color.parseColor("#B3000000"));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public GuideCaseView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /** Adds the guide on top of the activity's content. */
    public void show() {
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (isFocusableInTouchMode()) {
            requestFocus();
        }
        if (callback != null) {
            callback.onSuccess("show");
        }
    }

    /** Takes the guide away. */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (focusShape == FocusShape.CIRCLE) {
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(),
                    Math.max(focusRect.width(), focusRect.height()) / 2, clearPaint);
        } else {
            canvas.drawRoundRect(focusRect, roundRectRadius, roundRectRadius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (focusRect.contains(event.getX(), event.getY())) {
            if (focusCallback != null) {
                focusCallback.onDone();
            }
            close();
        } else if (closeOnTouch) {
            close();
        }
        return true;
    }

    private void close() {
        if (exitAnimation != null) {
            startAnimation(exitAnimation);
        } else {
            hide();
        }
    }

    /** Sets up a GuideCaseView; build makes it, show puts it on screen. */
    public static class Builder {
        private final Activity activity;
        private final RectF focus = new RectF();
        private Callback4 focusCallback;
        private int pictureRes;
        private int pictureWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int pictureHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int pictureGravity = Gravity.START;
        private int pictureOffsetX;
        private int pictureOffsetY;
        private FocusShape focusShape = FocusShape.ROUNDED_RECTANGLE;
        private int roundRectRadius;
        private boolean closeOnTouch = true;
        private boolean fitSystemWindows;
        private Animation exitAnimation;
        private TextCallback callback;
        private double scale = 1;
        private boolean cancelable;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The clear area, in screen coordinates; a tap inside it runs the callback. */
        public Builder focusRectAtPosition(int x, int y, int width, int height, Callback4 callback) {
            focus.set(x, y, x + width, y + height);
            this.focusCallback = callback;
            return this;
        }

        public Builder focusRectAtPosition(int x, int y, int width, int height, final GuideClickCallback callback) {
            return focusRectAtPosition(x, y, width, height, new Callback4() {
                @Override
                public void onDone() {
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            });
        }

        public Builder picture(int resId, int width, int height) {
            this.pictureRes = resId;
            this.pictureWidth = width;
            this.pictureHeight = height;
            return this;
        }

        public Builder setGuideImage(int resId) {
            this.pictureRes = resId;
            return this;
        }

        public Builder pictureGravity(int gravity) {
            this.pictureGravity = gravity;
            return this;
        }

        public Builder pictureOffsetX(int x) {
            this.pictureOffsetX = x;
            return this;
        }

        public Builder pictureOffsetY(int y) {
            this.pictureOffsetY = y;
            return this;
        }

        public Builder setGuideImageY(int y) {
            return pictureOffsetY(y);
        }

        public Builder focusShape(FocusShape shape) {
            this.focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            this.roundRectRadius = radius;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            this.closeOnTouch = close;
            return this;
        }

        public Builder closeOnTouch() {
            return closeOnTouch(true);
        }

        /** The guide appears without an entry animation (it has none). */
        public Builder disableFocusAnimation() {
            return this;
        }

        /** Positions are screen positions, status bar included. */
        public Builder fitSystemWindows() {
            this.fitSystemWindows = true;
            return this;
        }

        /** Played when the guide closes; the caller's listener ends it with hide. */
        public Builder setAnimation(Animation animation) {
            this.exitAnimation = animation;
            return this;
        }

        /** Grows the clear area about its centre by this factor. */
        public Builder setScale(double scale) {
            this.scale = scale;
            return this;
        }

        /** The back key closes the guide. */
        public Builder setCancelable() {
            this.cancelable = true;
            return this;
        }

        public Builder setCallback(TextCallback callback) {
            this.callback = callback;
            return this;
        }

        public GuideCaseView build() {
            GuideCaseView view = new GuideCaseView(activity);
            int top = 0;
            if (!fitSystemWindows && activity != null) {
                android.graphics.Rect frame = new android.graphics.Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                top = frame.top;
            }
            view.focusRect.set(focus.left, focus.top - top, focus.right, focus.bottom - top);
            if (scale != 1) {
                float dx = (float) (view.focusRect.width() * (scale - 1) / 2);
                float dy = (float) (view.focusRect.height() * (scale - 1) / 2);
                view.focusRect.inset(-dx, -dy);
            }
            if (cancelable) {
                view.setFocusableInTouchMode(true);
                view.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                            v.post(((GuideCaseView) v)::close);
                            return true;
                        }
                        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
                    }
                });
            }
            view.focusShape = focusShape;
            view.roundRectRadius = roundRectRadius;
            view.closeOnTouch = closeOnTouch;
            view.focusCallback = focusCallback;
            view.exitAnimation = exitAnimation;
            view.callback = callback;
            if (pictureRes != 0 && activity != null) {
                ImageView picture = new ImageView(activity);
                picture.setImageResource(pictureRes);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pictureWidth, pictureHeight);
                params.gravity = pictureGravity | Gravity.TOP;
                params.leftMargin = pictureOffsetX;
                params.topMargin = pictureOffsetY - top;
                view.addView(picture, params);
            }
            return view;
        }
    }
}

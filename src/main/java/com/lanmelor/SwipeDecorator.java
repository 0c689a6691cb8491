/*
 * Builds a full-screen swipe-up hint overlay: four stacked arrows and a hand image above a drawer
 * whose curved top edge rises and falls, with a title and subtitle over the drawer. The
 * constructor lays out the view tree, chains four value animators into one AnimatorSet that
 * restarts itself when it ends, and wires touch handling; the finished tree is exposed through
 * rootLayout. The animators' values drive DrawerView.setProgress and updateArrows, which picks
 * which arrow's alpha to change by phase and progress band. Touches go through a shared
 * GestureDetector whose onScroll reports swipes to the SwipeListener, while ACTION_UP reports
 * onTouchUp. The pause, resume and cancel methods queue their AnimatorSet call on ThreadPools'
 * mainHandler.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SwipeDecorator {

    public Context context;
    public int mode;
    /**
     * Treated as a dp value: every size derived from it passes through dp2px, so a width of 360
     * gives a container 315dp high.
     */
    public int screenWidth;
    /**
     * Chooses where touches are handled: false listens only on the lower drawer column, true on
     * the whole swipeContent layer.
     */
    public boolean interceptTouch;
    public SwipeListener listener;
    /**
     * The looping hint sequence; it is started in the constructor and afterwards driven only
     * through pauseAnimation, resumeAnimation and cancelAnimation.
     */
    public AnimatorSet animatorSet;

    /**
     * Top of the built tree, assigned as the constructor's last step, so it stays null until
     * construction finishes.
     */
    public FrameLayout rootLayout;
    public boolean ready = false;

    public TextView titleView;
    public TextView subtitleView;

    /**
     * Created by ScrollGestureListener's constructor; both touch handlers forward to it, so it
     * must exist before any touch arrives.
     */
    public GestureDetector gestureDetector;

    /**
     * Receives finger-up positions and swipe start and current points; a null listener is allowed
     * and is simply skipped.
     */
    public interface SwipeListener {
        void onTouchUp(float x, float y);

        void onSwipe(float startX, float startY, float endX, float endY);
    }

    public SwipeDecorator(Context context, int screenWidth, boolean interceptTouch, SwipeListener listener) {
        this.context = context;
        this.mode = 1;
        this.screenWidth = screenWidth;
        this.interceptTouch = interceptTouch;
        this.listener = listener;
        // Container height in dp, 0.875 of the width: a width of 360 gives 315.
        float containerHeight = (float) (screenWidth * 0.875);

        FrameLayout rootLayout = new FrameLayout(this.context);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout swipeContent = new FrameLayout(this.context);
        swipeContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(swipeContent);

        LinearLayout container = new LinearLayout(this.context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Both dimensions are converted from dp; with density 2 and a width of 360, the container
        // becomes 720px by 630px.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(dp2px((float) screenWidth), dp2px(containerHeight));
        containerParams.gravity = Gravity.BOTTOM;
        container.setLayoutParams(containerParams);
        swipeContent.addView(container);

        // This must run before the touch listeners below are set, because it creates
        // gestureDetector, which both handlers call; the instance itself is held only by that
        // detector.
        new ScrollGestureListener(rootLayout);

        // The two columns share the container by weight, 74 to 237, so of 315dp the upper arrow
        // column gets about 75dp and the drawer column about 240dp.
        LinearLayout spaceView = createColumn(74.0f);
        FrameLayout swipeLayout = new FrameLayout(this.context);
        swipeLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Vertical spacing between arrows in dp, truncated: 360 * 0.03 = 10.8 becomes 10, giving
        // bottom margins of 0, 10, 20 and 30.
        final int unitSwipe = (int) (screenWidth * 0.03);
        // Order matters: index 0 is the lowest arrow, and updateArrows addresses the arrows by
        // these indexes.
        ArrayList arrowHeads = new ArrayList();
        arrowHeads.add(createArrow(0, swipeLayout));
        arrowHeads.add(createArrow(unitSwipe, swipeLayout));
        arrowHeads.add(createArrow(unitSwipe * 2, swipeLayout));
        arrowHeads.add(createArrow(unitSwipe * 3, swipeLayout));

        ImageView hand = new ImageView(this.context);
        hand.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(),
                com.alliance.ssp.ad.R.drawable.nmadssp_hands_swipe));
        swipeLayout.addView(hand);

        spaceView.addView(swipeLayout);
        LinearLayout spaceView2 = createColumn(237.0f);
        container.addView(spaceView);
        container.addView(spaceView2);

        FrameLayout drawerLayout = new FrameLayout(this.context);
        drawerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final DrawerView drawer = new DrawerView(this.context);
        // The drawer is 0.67 of the container height, e.g. 315 * 0.67 ≈ 211dp, pinned to the
        // bottom.
        FrameLayout.LayoutParams drawerParams = new FrameLayout.LayoutParams(dp2px((float) screenWidth), dp2px((float) (containerHeight * 0.67d)));
        drawerParams.gravity = Gravity.BOTTOM;
        drawer.setLayoutParams(drawerParams);

        // First step, running from 0 to peakHeight (30) over 800ms: it raises the drawer edge and
        // the hand, and shows arrows 1 to 3.
        ValueAnimator popUp = ValueAnimator.ofFloat(0, drawer.peakHeight);
        popUp.setDuration(800);
        popUp.setInterpolator(new AccelerateDecelerateInterpolator());
        popUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (Float) valueAnimator.getAnimatedValue();
                drawer.setProgress(progress);

                // Full opacity is reset on every frame because the drawerClip step fades the hand
                // out and the loop replays this step.
                hand.setAlpha(1.0f);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2px((float) (screenWidth * 0.15)), dp2px((float) (screenWidth * 0.14)));
                params.gravity = Gravity.START | Gravity.BOTTOM;
                // The hand's bottom margin follows progress less 0.017 of the width: at width 360
                // and progress 30 it is 30 - 6.12 = 23.88dp.
                params.setMargins(dp2px((float) (screenWidth * 0.5)), 0, 0, dp2px(progress - (float) (screenWidth * 0.017)));
                hand.setLayoutParams(params);

                updateArrows(progress, arrowHeads, 1);
            }
        });

        // Third step, from peakHeight back to 0, so the 20-30 band is reached first and arrow 2
        // brightens before arrows 3 and 4.
        ValueAnimator popUp2 = ValueAnimator.ofFloat(drawer.peakHeight, 0);
        popUp2.setDuration(800);
        popUp2.setInterpolator(new AccelerateDecelerateInterpolator());
        popUp2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progressValue = (Float) valueAnimator.getAnimatedValue();
                drawer.setProgress(progressValue);
                updateArrows(progressValue, arrowHeads, 3);
            }
        });

        // Runs last, for 200ms, and hides arrows 2 to 4; arrow 1 has stayed hidden since the
        // drawerClip step and reappears on the next pass of popUp.
        ValueAnimator arrowAction = ValueAnimator.ofFloat(0, drawer.peakHeight);
        arrowAction.setDuration(200);
        arrowAction.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator arrowAnimator) {
                updateArrows((Float) arrowAnimator.getAnimatedValue(), arrowHeads, 4);
            }
        });

        // Second step, 200ms: its values only hide arrows 1 to 3 and leave the drawer unchanged.
        ValueAnimator drawerClip = ValueAnimator.ofFloat(0, drawer.peakHeight);
        drawerClip.setDuration(200);
        drawerClip.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Starts with this step but lasts 300ms, so the fade overlaps the following popUp2
                // step.
                hand.animate().alpha(0.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });
        drawerClip.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator drawerAnimator) {
                updateArrows((Float) drawerAnimator.getAnimatedValue(), arrowHeads, 2);
            }
        });
        this.animatorSet = new AnimatorSet();
        // One pass takes 800 + 200 + 800 + 200 = 2000ms before the end listener restarts it.
        this.animatorSet.playSequentially(new Animator[]{popUp, drawerClip, popUp2, arrowAction});
        // Restart the sequence when it ends so the hint loops
        this.animatorSet.addListener(new AnimatorListenerAdapter() {
            // Set on cancel and never cleared. A cancel also triggers onAnimationEnd, and this
            // flag is what stops that end from restarting the set; after a cancel, later ends
            // never restart it either.
            private boolean canceled;

            @Override
            public final void onAnimationCancel(Animator animator) {
                canceled = true;
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (!canceled) {
                    SwipeDecorator.this.animatorSet.start();
                }
            }
        });
        // The loop starts here in the constructor; callers need no separate start call.
        this.animatorSet.start();

        // The text sits 0.25 of the width above the drawer layout's bottom, e.g. 90dp for a width
        // of 360.
        float textBottomMargin = (float) (screenWidth * 0.25d);

        LinearLayout textContainer = new LinearLayout(this.context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textContainer.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        textParams.bottomMargin = dp2px(textBottomMargin);
        textContainer.setLayoutParams(textParams);

        this.titleView = new TextView(this.context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setText("划一划");
        // -1 is opaque white as an ARGB int.
        titleView.setTextColor(-1);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18.0f);

        this.subtitleView = new TextView(this.context);
        subtitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        subtitleView.setText("跳转详情页或第三方应用");
        subtitleView.setTextColor(-1);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextSize(14.0f);

        textContainer.addView(titleView);
        textContainer.addView(subtitleView);

        drawerLayout.addView(drawer);
        drawerLayout.addView(textContainer);
        spaceView2.addView(drawerLayout);
        // With false, only the drawer column takes touches; with true, the full-size swipeContent
        // layer does. Either handler reports ACTION_UP and passes other events to gestureDetector.
        if (!this.interceptTouch) {
            spaceView2.setClickable(true);
            spaceView2.setOnTouchListener(this::handleOverlayTouch);
        } else {
            swipeContent.setClickable(true);
            swipeContent.setOnTouchListener(this::handleSwipeTouch);
        }
        this.rootLayout = rootLayout;
    }

    // Phase 1 fades arrows in bottom-up, 2 hides them bottom-up,
    // 3 fades them in top-down, 4 hides the upper three.
    public static void updateArrows(float progress, List<ImageView> list, int phase) {
        // Expects at least four arrows in bottom-to-top order; a shorter list throws
        // IndexOutOfBoundsException.
        ImageView arrow1 = list.get(0);
        ImageView arrow2 = list.get(1);
        ImageView arrow3 = list.get(2);
        ImageView arrow4 = list.get(3);
        // Bands are open intervals: progress of 0, 10, 20, or 30 and above matches none, so a
        // frame landing exactly on a boundary changes no arrow. Each call sets at most one alpha,
        // and that value persists until a later phase overwrites it.
        if (phase == 1) {
            if (0.0f < progress && progress < 10.0f) {
                arrow1.setAlpha(0.3f);
                return;
            } else if (10.0f < progress && progress < 20.0f) {
                arrow2.setAlpha(0.6f);
                return;
            } else if (20.0f < progress && progress < 30.0f) {
                arrow3.setAlpha(0.9f);
                return;
            } else {
                return;
            }
        } else if (phase != 2) {
            if (phase == 3) {
                if (0.0f < progress && progress < 10.0f) {
                    arrow4.setAlpha(0.9f);
                    return;
                } else if (10.0f < progress && progress < 20.0f) {
                    arrow3.setAlpha(0.6f);
                    return;
                } else if (20.0f < progress && progress < 30.0f) {
                    arrow2.setAlpha(0.3f);
                    return;
                } else {
                    return;
                }
            } else if (phase == 4) {
                if (0.0f < progress && progress < 10.0f) {
                    arrow2.setAlpha(0.0f);
                    return;
                } else if (10.0f < progress && progress < 20.0f) {
                    arrow3.setAlpha(0.0f);
                    return;
                } else if (20.0f < progress && progress < 30.0f) {
                    arrow4.setAlpha(0.0f);
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if (0.0f < progress && progress < 10.0f) {
            arrow1.setAlpha(0.0f);
            return;
        } else if (10.0f < progress && progress < 20.0f) {
            arrow2.setAlpha(0.0f);
            return;
        } else if (20.0f < progress && progress < 30.0f) {
            arrow3.setAlpha(0.0f);
            return;
        } else {
            return;
        }
    }

    /**
     * Installs itself on the given view at construction: it creates the shared gestureDetector and
     * makes the view forward every touch to it.
     */
    public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        public ScrollGestureListener(View view) {
            // Overwrites the outer detector field, so constructing a second listener would
            // redirect both touch handlers to the new detector.
            SwipeDecorator.this.gestureDetector = new GestureDetector(SwipeDecorator.this.context, this);
            view.setClickable(true);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view2, MotionEvent motionEvent) {
                    return SwipeDecorator.this.gestureDetector.onTouchEvent(motionEvent);
                }
            });
        }

        @Override
        public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            // distanceX and distanceY are the movement since the previous onScroll call, not since
            // the down event, so only a step of over 30px on one axis reports; a slow drag may
            // never report, and a fast one can report several times.
            if (distanceX > 30.0d || distanceX < -30.0d || distanceY > 30.0d || distanceY < -30.0d) {
                SwipeListener swipeListener = SwipeDecorator.this.listener;
                if (swipeListener != null) {
                    // Reports the down event's point as the start and the current event's point as
                    // the end.
                    swipeListener.onSwipe(motionEvent.getX(), motionEvent.getY(), motionEvent2.getX(), motionEvent2.getY());
                }
            }
            // Always consumes the scroll, whether or not a swipe was reported.
            return true;
        }
    }

    /**
     * ACTION_UP reports onTouchUp and is consumed even with no listener. Other
     * actions go to the detector so onScroll can report swipes.
     */
    private boolean handleOverlayTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            SwipeListener swipeListener = this.listener;
            if (swipeListener != null) {
                swipeListener.onTouchUp(motionEvent.getX(), motionEvent.getY());
                return true;
            }
            return true;
        }
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Behaves exactly like handleOverlayTouch; it serves the full swipeContent layer when
     * interceptTouch is true.
     */
    private boolean handleSwipeTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            SwipeListener swipeListener = this.listener;
            if (swipeListener != null) {
                swipeListener.onTouchUp(motionEvent.getX(), motionEvent.getY());
                return true;
            }
            return true;
        }
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Posts rather than calling directly, so the AnimatorSet call runs on mainHandler's thread
     * whatever thread calls this, after the messages already queued there.
     */
    public final void resumeAnimation() {
        ThreadPools.getInstance().mainHandler.post(() -> resumeAnimatorSet());
    }

    /**
     * A height of 0 with a weight lets the parent share its height by weight; a weight of 0 or
     * less leaves height 0 with no weight, so the column collapses. When context is null it logs
     * and returns null.
     */
    public final LinearLayout createColumn(float weight) {
        if (this.context != null) {
            LinearLayout container = new LinearLayout(this.context);
            LinearLayout.LayoutParams layoutParams;
            if (weight > 0) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            }
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(layoutParams);
            return container;
        }
        AdLog.logError("ADallianceLog", "SwipeDecorator: context is null when create layout");
        return null;
    }

    /**
     * Each arrow is 0.08 by 0.05 of the width (28.8 by 18dp at 360), bottom-centred at the given
     * margin in dp, and starts invisible until updateArrows shows it.
     */
    public final ImageView createArrow(int bottomMargin, FrameLayout parent) {
        ImageView arrow = new ImageView(this.context);
        arrow.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(),
                com.alliance.ssp.ad.R.drawable.nmadssp_up_arrow));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2px((float) (screenWidth * 0.08)), dp2px((float) (screenWidth * 0.05)));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, 0, 0, dp2px(bottomMargin));
        arrow.setLayoutParams(params);
        arrow.setAlpha(0.0f);
        parent.addView(arrow);
        return arrow;
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds positive values:
     * 10dp at density 2.75 gives 28. Without a context the value is returned unconverted.
     */
    public final int dp2px(float dpValue) {
        if (this.context != null) {
            return (int) ((this.context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
        }
        AdLog.logError("ADallianceLog", "SwipeDecorator: context is null when dp2px");
        return (int) dpValue;
    }

    /**
     * Queued on mainHandler. Pausing does not end the set, so the loop listener does not restart
     * it, and resumeAnimation continues from the same point.
     */
    public final void pauseAnimation() {
        ThreadPools.getInstance().mainHandler.post(() -> pauseAnimatorSet());
    }

    /**
     * Queued on mainHandler; once it runs, the loop listener sees the cancel and does not restart
     * the set.
     */
    public final void cancelAnimation() {
        ThreadPools.getInstance().mainHandler.post(() -> cancelAnimatorSet());
    }

    private void cancelAnimatorSet() {
        this.animatorSet.cancel();
    }

    private void pauseAnimatorSet() {
        this.animatorSet.pause();
    }

    private void resumeAnimatorSet() {
        this.animatorSet.resume();
    }

    /**
     * Draws the translucent drawer shape. progress, set by the popUp and popUp2 animators, lifts
     * its curved top edge, and peakHeight (30) is both those animators' end value and a term in
     * the curve.
     */
    public final class DrawerView extends View {
        public Paint paint;
        public Paint strokePaint;
        public float peakHeight = 30.0f;
        public float progress = 0.0f;

        public DrawerView(Context context) {
            super(context);
            // The fill is translucent black and the outline is white at 2dp.
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setColor(Color.parseColor("#53000000"));
            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.strokePaint.setColor(-1);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth(dpToPx(2.0f));
        }

        /**
         * invalidate() schedules onDraw, which reads progress; without it the shape would change
         * only on the next unrelated redraw.
         */
        public final void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        /**
         * Same rounding and null-context fallback as the outer dp2px.
         */
        public final int dpToPx(float dpValue) {
            if (SwipeDecorator.this.context != null) {
                return (int) ((SwipeDecorator.this.context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
            }
            AdLog.logError("ADallianceLog", "SwipeDecorator: context is null when dp2px in DrawerView");
            return (int) dpValue;
        }

        // Draws a filled area whose top edge is a curve that rises with progress
        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            // progress is treated as dp, so at density 2 a progress of 30 lifts the edge by 60px.
            float dp = dpToPx(this.progress);
            double width2 = width;
            double margin = 0.1 * width2;
            double baseY = this.peakHeight + margin;
            float offset = dp * 1.0f;
            // edgeY = peakHeight + 2 * margin - lift: with width 720, density 2 and progress 30,
            // that is 30 + 144 - 60 = 114.
            float edgeY = (float) (baseY - offset + margin);
            Path path = new Path();
            float bottom = height;
            // The sides start 2px outside the view so the outline's vertical edges sit at or
            // beyond the visible width.
            path.moveTo(-2.0f, bottom);
            path.lineTo(-2.0f, edgeY);
            // Integer division: an odd width puts the centre half a pixel to the left.
            float centerX = width / 2;
            // The control point lies above the edges, and the curve's top at mid-width is (edgeY +
            // controlY) / 2. In the example, controlY = -90 + 43.2 = -46.8, so the top is about
            // 33.6, versus about 93.6 at progress 0.
            float controlY = -(this.peakHeight + offset) + (float) (width2 * 0.06d);
            float right = width + 2;
            path.quadTo(centerX, controlY, right, edgeY);
            path.lineTo(right, bottom);
            path.close();
            // Filled first, then outlined, so the white stroke is drawn over the fill along every
            // edge of the closed path, including the bottom.
            canvas.drawPath(path, this.paint);
            canvas.drawPath(path, this.strokePaint);
        }
    }
}

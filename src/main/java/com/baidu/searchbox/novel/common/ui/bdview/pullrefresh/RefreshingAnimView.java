/*
 * Draws a pull-to-refresh indicator in one of three phases chosen by `state`. In state 1 the ring
 * grows with the pull fraction given to setAnimPercent; state 2 is a 300 ms release flip, and
 * state 3 is an endless spin, each driven by a ValueAnimator whose listener objects receive this
 * view. Every frame is painted into an offscreen ARGB bitmap made in onSizeChanged and then copied
 * to the view canvas, in states 2 and 3 through a Camera Y-axis rotation about the center.
 * Geometry comes from onMeasure, so setAnimPercent needs a measure pass first to produce sensible
 * coordinates.
 */
package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;
import com.lanmelor.RefreshAnimationListener;
import com.lanmelor.RefreshAnimListener;
import com.lanmelor.RefreshAnimatorListener;
import com.lanmelor.ReleaseUpdateListener;
import com.lanmelor.ScreenUtil;
import com.lanmelor.ThemeUtils2;

public class RefreshingAnimView extends View {
    /**
     * Splits a distance d into equal x and y parts along the 45° diagonal: each axis moves d /
     * SQRT_TWO.
     */
    public static final double SQRT_TWO = Math.sqrt(2);

    /**
     * 刷新动画执行程度,从0-1
     */
    public float animPercent = 0f;
    public float arcPercent = 0f;
    /**
     * Runs 0..1 and only rises once animPercent passes 0.625; while it is 0 the dot and line are
     * not drawn.
     */
    public float dotProgress = 0f;

    public float mainRadius = 0f;
    public float innerRadius = 0f;
    public float clearRadius = 0f;
    public float loadingRadius = 0f;
    /**
     * The shorter measured side; center sits at (sideLength/2, sideLength/2), so center.x always
     * equals center.y.
     */
    public float sideLength = 0f;
    public PointF center = new PointF();
    public RectF arcRect = new RectF();
    /**
     * lineStart lies on the ring edge at 45° toward the lower right; lineEnd moves out along the
     * same diagonal as dotProgress grows.
     */
    public PointF lineStart = new PointF();
    public PointF lineEnd = new PointF();
    public float dotOffset = 0f;

    /**
     * When above 0 at the time startLoopAnimation runs, the loop animator gets an extra lifecycle
     * listener.
     */
    public int atLeastRotateRounds = 0;
    /**
     * Starts at 1 and goes back to 1 in resetAnimation.
     */
    public int roundCount = 1;
    public ValueAnimator loopAnimator = null;
    /**
     * 0-1, where 0 stand for 0, 0.5 stand for 180, 1.0 stand for 360.
     */
    public float loopProgress = 0f;

    public float pullProgress = 0f;

    public ValueAnimator releaseAnimator = null;
    public Paint paint;
    public Paint clearPaint;
    /**
     * bitmapCanvas and bitmap stay null until onSizeChanged sees a positive size; every draw path
     * skips drawing while they are null.
     */
    public Canvas bitmapCanvas;
    public Bitmap bitmap;
    public Camera camera;
    public Matrix rotateMatrix;
    /**
     * 1 = pull progress, 2 = release, 3 = loading loop; any other value draws nothing.
     */
    public int state = 0;
    public int colorRes = R.color.pull_loading_refresh_anim_color;

    public RefreshingAnimView(Context context) {
        super(context);
        initPaints();
    }

    public RefreshingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RefreshingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * clearPaint's CLEAR mode punches transparent holes; this only works because shapes go into
     * the separate ARGB bitmap rather than straight onto the window.
     */
    public final void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(NovelUtils4.getColorById(colorRes));
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        camera = new Camera();
        rotateMatrix = new Matrix();
        state = 1;
        setId(R.id.refreshing_anim_view);
    }

    public void setOnLoadingAnimationListener(OnLoadingAnimationListener listener) {
    }

    /**
     * 刷新动画重置
     */
    public void resetAnimation() {
        // Listeners are stripped inside cancelAnimators before ending, so stopping the animators
        // sends no callbacks back into this view during the reset.
        cancelAnimators();
        clearAnimation();
        animPercent = 0f;
        roundCount = 1;
        state = 1;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        switch (state) {
            case 1: // pull progress
                if (bitmap != null && bitmapCanvas != null) {
                    // The bitmap is reused across frames, so it must be wiped before each redraw.
                    bitmap.eraseColor(Color.TRANSPARENT);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(NovelUtils4.getColorById(colorRes));
                    // 76 is about 30% of 255.
                    paint.setAlpha(76);
                    arcRect.set(center.x - mainRadius, center.y - mainRadius,
                            center.x + mainRadius, center.y + mainRadius);
                    // The negative sweep runs counter-clockwise from 12 o'clock; with useCenter
                    // true it fills a pie wedge, and the clear circle below cuts out its middle.
                    // For example, arcPercent 0.5 gives a half wedge on the left side.
                    bitmapCanvas.drawArc(arcRect, -90, -360 * arcPercent, true, paint);
                    bitmapCanvas.drawCircle(center.x, center.y, innerRadius, clearPaint);
                    if (dotProgress > 0) {
                        // The dot radius is 0.75 raw pixels, not dp.
                        bitmapCanvas.drawCircle(lineEnd.x, lineEnd.y, 0.75f, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(ScreenUtil.dpToPx(1.5f));
                        bitmapCanvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, paint);
                    }
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
                break;
            case 2: // release
                drawPulling(canvas);
                break;
            case 3: // loading loop
                drawLoading(canvas);
              break;
        }

        canvas.restore();
    }

    public final void drawPulling(Canvas canvas) {
        if (bitmap != null && bitmapCanvas != null) {
            bitmap.eraseColor(Color.TRANSPARENT);

            paint.setStyle(Paint.Style.FILL);
            // Alpha rises from 0.3 to 0.6 of full: pullProgress 0 gives 76, 1 gives 153.
            final int alpha = (int) ((0.3 + pullProgress * 0.3) * 255);

            paint.setColor(NovelUtils4.getColorById(R.color.pull_loading_refresh_anim_color));
            paint.setAlpha(alpha);
            // The same value serves as both x and y of the dot. This relies on lineStart.x
            // equalling lineStart.y, which holds because center is on the diagonal. The dot sits
            // at full dotOffset, matching the end of the pull phase.
            final float dotCenter = lineStart.x + (float) (dotOffset / SQRT_TWO);
            bitmapCanvas.drawCircle(center.x, center.y, mainRadius, paint);
            bitmapCanvas.drawCircle(center.x, center.y, clearRadius, clearPaint);
            bitmapCanvas.drawCircle(dotCenter, dotCenter, 0.75f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ScreenUtil.dpToPx(1.5f));
            bitmapCanvas.drawLine(lineStart.x, lineStart.y, dotCenter, dotCenter, paint);

            rotateMatrix.reset();
            camera.save();
            camera.setLocation(0, 0, -100.0f);
            // At pullProgress 1 the disc is turned 90° and seen edge-on.
            camera.rotateY(90 * pullProgress);
            camera.getMatrix(rotateMatrix);
            camera.restore();
            // Shifting to the origin and back makes the camera rotation pivot about the circle's
            // center instead of the view's top-left corner.
            rotateMatrix.preTranslate(-center.x, -center.y);
            rotateMatrix.postTranslate(center.x, center.y);
            canvas.drawBitmap(bitmap, rotateMatrix, null);
        }
    }

    public final void drawLoading(Canvas canvas) {
        if (bitmap != null && bitmapCanvas != null) {
            bitmap.eraseColor(Color.TRANSPARENT);

            paint.setStyle(Paint.Style.FILL);
            // Triangle pulse over one loop: loopProgress 0 or 1 gives 0.3*255 = 76, 0.5 gives
            // 0.6*255 = 153. In night mode the range is 0.1..0.3, so 25..76.
            int alpha = (int) ((0.3 + (1 - Math.abs(loopProgress - 0.5) * 2) * 0.3) * 255);
            if (ThemeUtils2.isNightMode()) {
                alpha = (int) ((0.1 + (1 - Math.abs(loopProgress - 0.5) * 2) * 0.2) * 255);
            }

            paint.setColor(NovelUtils4.getColorById(R.color.pull_loading_refresh_anim_color));
            paint.setAlpha(alpha);
            bitmapCanvas.drawCircle(center.x, center.y, loadingRadius, paint);

            rotateMatrix.reset();
            camera.save();
            camera.setLocation(0, 0, -100.0f);
            // The angle starts at 90°, the edge-on pose where the release flip ends, and adds a
            // full turn per loop.
            camera.rotateY(loopProgress * 360 + 90);
            camera.getMatrix(rotateMatrix);
            camera.restore();
            rotateMatrix.preTranslate(-center.x, -center.y);
            rotateMatrix.postTranslate(center.x, center.y);
            canvas.drawBitmap(bitmap, rotateMatrix, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        sideLength = w > h ? getMeasuredHeight() : w;
        // Radii are fixed dp sizes and do not scale with the view size.
        mainRadius = ScreenUtil.dpToPx(8f);
        clearRadius = ScreenUtil.dpToPx(6.5f);
        dotOffset = ScreenUtil.dpToPx(5f);
        loadingRadius = ScreenUtil.dpToPx(7.5f);
        center.set(sideLength / 2f, sideLength / 2f);
        lineStart.set(center.x + (float) (mainRadius / SQRT_TWO),
                center.y + (float) (mainRadius / SQRT_TWO));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new full-size bitmap is made on every size change; a zero size keeps the previous
            // one.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    /**
     * Input is clamped to 0..1. Below 0.5 only the wedge sweeps. From 0.5 the hole grows toward
     * clearRadius, and from 0.625 the line grows too. Example: 0.75 gives innerRadius =
     * clearRadius*0.5 and dotProgress = 0.125/0.375 = 1/3, so the line spans a third of dotOffset.
     */
    public void setAnimPercent(float percent) {
        if (percent < 0f) {
            percent = 0f;
        }

        if (percent > 1.0f) {
            percent = 1.0f;
        }

        animPercent = percent;
        arcPercent = animPercent;
        if (animPercent < 0.5f) {
            dotProgress = 0f;
            innerRadius = 0f;
        } else {
            innerRadius = clearRadius * ((animPercent - 0.5f) / 0.5f);
            if (animPercent < 0.625f) {
                dotProgress = 0f;
            } else {
                dotProgress = (animPercent - 0.625f) / 0.375f;
                final float lineEndX = lineStart.x + (float) (dotOffset * dotProgress / SQRT_TWO);
                final float lineEndY = lineStart.y + (float) (dotOffset * dotProgress / SQRT_TWO);
                lineEnd.set(lineEndX, lineEndY);
            }
        }

        postInvalidate();
    }

    /**
     * cancelAnimators stops the release animator as well, but it is only called when a loop
     * animator already exists. The new animator repeats forever at linear speed until cancelled.
     */
    public static void startLoopAnimation(RefreshingAnimView view, long loopAnimationDuration) {
        view.state = 3;
        if (view.loopAnimator != null) {
            view.cancelAnimators();
        }

        view.loopAnimator = ValueAnimator.ofFloat(0, 1.0f);
        view.loopAnimator.setDuration(loopAnimationDuration);
        view.loopAnimator.setInterpolator(new LinearInterpolator());
        view.loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
        view.loopAnimator.setRepeatMode(ValueAnimator.RESTART);
        view.loopAnimator.addUpdateListener(new RefreshAnimationListener(view));
        if(view.atLeastRotateRounds > 0) {
            view.loopAnimator.addListener(new RefreshAnimListener(view));
        }

        if (!(view.loopAnimator.isRunning())) {
            view.loopAnimator.start();
        }
    }

    public void startReleaseAnimation() {
        state = 2;
        if (releaseAnimator != null) {
            cancelAnimators();
        }

        releaseAnimator = ValueAnimator.ofFloat(0, 1.0f);
        // Fixed 300 ms, linear, single run.
        releaseAnimator.setDuration(300);
        releaseAnimator.setInterpolator(new LinearInterpolator());
        releaseAnimator.addUpdateListener(new ReleaseUpdateListener(this));
        releaseAnimator.addListener(new RefreshAnimatorListener(this));

        if (!(releaseAnimator.isRunning())) {
            releaseAnimator.start();
        }
    }

    public static int getRoundCount(RefreshingAnimView view) {
        return view.roundCount;
    }

    /**
     * Maps the loop fraction so the first 20% covers the first half turn
     * and the remaining 80% covers the second half.
     */
    public static void setLoopProgress(RefreshingAnimView view, float fraction) {
        // Example: fraction 0.1 maps to 0.25, 0.2 to 0.5, and 0.6 to 0.75, so the first half turn
        // is four times faster than the second.
        view.loopProgress = fraction < 0.2f ? fraction / 0.2f * 0.5f : (fraction - 0.2f) / 0.8f * 0.5f + 0.5f;
        view.postInvalidate();
    }

    public static int incrementRoundCount(RefreshingAnimView view) {
        // Post-increment returns the old value: the first call returns 1 and leaves roundCount at
        // 2.
        return view.roundCount++;
    }

    public static void onLoopAnimationEnd(RefreshingAnimView view) {
    }

    public static int getAtLeastRotateRounds(RefreshingAnimView view) {
        return view.atLeastRotateRounds;
    }

    /**
     * No clamping is applied here; the value feeds both alpha and rotation in drawPulling.
     */
    public static void setPullProgress(RefreshingAnimView view, float progress) {
        view.pullProgress = progress;
        view.postInvalidate();
    }

    /**
     * Repeat count is zeroed so end() can finish an infinite loop animator. Listeners go first, so
     * end() and cancel() trigger no callbacks.
     */
    public final void cancelAnimators() {
        if (releaseAnimator != null) {
            releaseAnimator.setRepeatCount(0);
            releaseAnimator.removeAllUpdateListeners();
            releaseAnimator.removeAllListeners();
            releaseAnimator.end();
            releaseAnimator.cancel();
        }

        if (loopAnimator != null) {
            loopAnimator.setRepeatCount(0);
            loopAnimator.removeAllUpdateListeners();
            loopAnimator.removeAllListeners();
            loopAnimator.end();
            loopAnimator.cancel();
        }
    }

    /**
     * Only the state-1 path reads colorRes on each frame; drawPulling and drawLoading set their
     * color from a fixed resource.
     */
    public void setAnimViewColorRes(int colorRes) {
        this.colorRes = colorRes;
        paint.setColor(NovelUtils4.getColorById(colorRes));
    }

    /**
     * Takes effect only for loop animations started after this call, since the extra listener is
     * attached in startLoopAnimation.
     */
    public void setAtLeastRotateRounds(int atLeastRotateRounds) {
        this.atLeastRotateRounds = atLeastRotateRounds;
    }

    public interface OnLoadingAnimationListener {
    }
}

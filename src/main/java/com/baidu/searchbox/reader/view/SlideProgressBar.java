/*
 * A horizontal slider view that draws a thick, round-capped track line, then a filled line up to
 * the current progress, with optional icons at the start, at the end and at the progress position.
 * onSizeChanged places the track endpoints from the view size and padding. onDraw maps progress in
 * the range min to max onto an x position, and touch handling maps the finger's x back to
 * progress. Touches are reported to a SeekBar.OnSeekBarChangeListener with a null SeekBar
 * argument. onProgressChanged fires only when the integer part of progress changes. Subclasses can
 * paint between the bars and the icons by overriding drawOverlay.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;

public class SlideProgressBar extends View {
    /**
     * These are static, so every constructed instance resolves them again from color resources and
     * overwrites the values shared by all instances.
     */
    public static int defaultTrackColor;
    public static int defaultProgressColor;
    public static int defaultAccentColor;
    public Bitmap endIcon;
    /**
     * The track endpoints are in view pixels and are set only in onSizeChanged, so they stay zero
     * until the first layout.
     */
    public float endX;
    public float endY;
    public Bitmap progressIcon;
    public float startX;
    public float startY;
    /**
     * Field initializers run before the constructor body, so the constructor assigns these again
     * once the defaults are stored.
     */
    public int progressColor = defaultProgressColor;
    public int trackColor = defaultTrackColor;
    public int max = 100;
    public int min = 0;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap startIcon;
    /**
     * This is the pixel x where the filled line ends; onDraw recomputes it, so it lags a progress
     * change until the next draw.
     */
    public float progressPointX = 0.0f;
    /**
     * Progress is kept as a float so dragging moves smoothly between integers; getProgress and the
     * listener calls truncate it.
     */
    public float progress = 0.0f;
    /**
     * updateProgressByFingerPos writes this flag, and dispatchTouchEvent reads it right after to
     * decide whether to notify.
     */
    public boolean progressChanged = false;
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    public SlideProgressBar(Context context) {
        this(context, null);
    }

    public SlideProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getContext();
        defaultTrackColor = ColorResolver.getColorById(R.color.GC17);
        getContext();
        defaultProgressColor = ColorResolver.getColorById(R.color.GC37);
        getContext();
        defaultAccentColor = ColorResolver.getColorById(R.color.GC36);
        this.trackColor = defaultTrackColor;
        this.progressColor = defaultProgressColor;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setFilterBitmap(true);
    }

    /**
     * Maps the finger's x linearly from the track span onto min..max and then clamps it. For
     * example, with startX 20, endX 220, min 0 and max 100, a touch at x 120 gives 100 * 100 / 200
     * = 50, and a touch at x 0 clamps to 0.
     */
    public void updateProgressByFingerPos(MotionEvent event) {
        float fingerX = event.getX();
        float newProgress = (((fingerX - this.startX) * ((float) (this.max - this.min))) / (this.endX - this.startX)) + this.min;
        if (newProgress <= ((float) this.min)) {
            newProgress = (float) this.min;
        }
        if (newProgress >= ((float) this.max)) {
            newProgress = (float) this.max;
        }
        // The flag is cleared on every call, so it only describes this event.
        this.progressChanged = false;
        if (this.progress != newProgress) {
            // A move from 49.6 to 49.9 redraws the view but reports nothing, because both values
            // truncate to 49.
            if (((int) this.progress) != ((int) newProgress)) {
                this.progressChanged = true;
            }
            this.progress = newProgress;
            invalidate();
        }
    }

    /**
     * Returning true on down keeps the rest of the gesture coming here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                updateProgressByFingerPos(event);
                // The listener is told tracking started only after progress has jumped to the
                // touch point.
                if (this.seekBarListener != null) {
                    this.seekBarListener.onStartTrackingTouch(null);
                    if (this.progressChanged) {
                        this.seekBarListener.onProgressChanged(null, (int) this.progress, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (this.seekBarListener != null) {
                    this.seekBarListener.onStopTrackingTouch(null);
                }
                // The end of the gesture still goes through the default View dispatch after the
                // listener is told tracking stopped.
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                updateProgressByFingerPos(event);
                if (this.seekBarListener != null && this.progressChanged) {
                    this.seekBarListener.onProgressChanged(null, (int) this.progress, true);
                }
                return true;
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public int getProgress() {
        return (int) this.progress;
    }

    public float getProgressPointX() {
        return this.progressPointX;
    }

    public final Bitmap loadBitmap(int bitmapId) {
        // A zero id returns null, so setIcons can clear an icon and onDraw then skips it.
        if (bitmapId == 0) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and has no alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap tempBmp = BitmapFactory.decodeResource(getResources(), bitmapId, opts);
        return Bitmap.createBitmap(tempBmp, 0, 0, tempBmp.getWidth(), tempBmp.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is as thick as the view, and its round caps stick out height/2 past each
        // endpoint; this is why onSizeChanged insets the endpoints by that amount.
        this.paint.setStrokeWidth((float) getHeight());
        this.paint.setColor(this.trackColor);
        canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
        this.paint.setColor(this.progressColor);
        // For example, with startX 10, endX 290 and progress 25 in 0..100, the filled line ends at
        // 280 * 0.25 + 10 = 80.
        this.progressPointX = (((this.endX - this.startX) * (this.progress - this.min)) / ((float) (this.max - this.min))) + this.startX;
        canvas.drawLine(this.startX, this.startY, this.progressPointX, this.endY, this.paint);
        this.paint.setColor(-16777216);
        // drawOverlay runs after both bars and before the icons.
        drawOverlay(canvas);
        if (this.startIcon != null) {
            canvas.drawBitmap(this.startIcon, ((float) (getHeight() - this.startIcon.getHeight())) / 2.0f, ((float) (getHeight() - this.startIcon.getHeight())) / 2.0f, this.paint);
        }
        if (this.endIcon != null) {
            // The end icon is shifted by width minus height into the rightmost height-wide square.
            canvas.drawBitmap(this.endIcon, (((float) (getHeight() - this.endIcon.getHeight())) / 2.0f) + ((float) (getWidth() - getHeight())), ((float) (getHeight() - this.endIcon.getHeight())) / 2.0f, this.paint);
        }
        if (this.progressIcon != null) {
            // The progress icon slides across width minus height: with width 300, height 20 and
            // progress at 50%, its left edge is (20 - iconHeight) / 2 + 140.
            canvas.drawBitmap(this.progressIcon, (((float) (getHeight() - this.progressIcon.getHeight())) / 2.0f) + (((float) (getWidth() - getHeight())) * (this.progress - this.min)) / ((float) (this.max - this.min)), ((float) (getHeight() - this.progressIcon.getHeight())) / 2.0f, this.paint);
        }
    }

    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with width 300, height 20 and no padding, startX is 10 and endX is 290, so
        // the round-capped line covers 0..300.
        this.startX = (((float) getHeight()) / 2.0f) + ((float) getPaddingLeft());
        this.startY = (((float) getHeight()) / 2.0f) + ((float) getPaddingTop());
        this.endX = (((float) getWidth()) - (((float) getHeight()) / 2.0f)) - ((float) getPaddingRight());
        this.endY = (((float) getHeight()) / 2.0f) + ((float) getPaddingTop());
    }

    public void setIcons(int sID, int eID) {
        this.startIcon = loadBitmap(sID);
        this.endIcon = loadBitmap(eID);
    }

    /**
     * Neither setMax nor setMin redraws or re-clamps progress; the next draw or touch uses the new
     * range.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekBarListener = listener;
    }

    public void setProgress(int progress) {
        // The max clamp runs before the min clamp, so if min exceeds max the result is min.
        if (progress >= this.max) {
            progress = this.max;
        }
        if (progress <= this.min) {
            progress = this.min;
        }
        this.progress = (float) progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressIcon(int iconId) {
        this.progressIcon = loadBitmap(iconId);
        invalidate();
    }

    /**
     * The bitmap is stretched to exactly maxWidth by maxHeight, so its aspect ratio is not kept,
     * and filtering is off.
     */
    public void scaleProgressIcon(Bitmap b, int maxWidth, int maxHeight) {
        int width = b.getWidth();
        int height = b.getHeight();
        Matrix matrix = new Matrix();
        float sx = (float) maxWidth;
        matrix.postScale(sx / ((float) width), ((float) maxHeight) / ((float) height));
        this.progressIcon = Bitmap.createBitmap(b, 0, 0, width, height, matrix, false);
        invalidate();
    }

    /**
     * The progress color comes first, then the track color.
     */
    public void setTrackAndProgressColor(int progressColor, int trackColor) {
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        invalidate();
    }
}

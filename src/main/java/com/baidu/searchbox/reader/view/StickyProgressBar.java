/*
 * Turns the parent slide bar into a stepped selector with levelCount evenly spaced ticks.
 * setLevels must run before the view is sized, because onSizeChanged builds linePoints with one
 * vertical tick per level and moves the thumb to currentLevel's tick. Touches go from
 * dispatchTouchEvent to updateProgress, which snaps the finger x to the nearest tick, updates
 * currentLevel and pointIndex, turns the tick x into a 0–100 progress and then reports the level
 * to the listener. drawOverlay paints the inner ticks in the accent or base color, depending on
 * which side of the thumb they fall.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class StickyProgressBar extends SlideProgressBar {

    /**
     * Static, so setLevels writes it for every instance; it is also the initial value of
     * currentLevel.
     */
    public static int startLevel = 1;
    public int currentLevel = startLevel;
    public int progressColor2 = defaultAccentColor;
    public int progressColor1 = defaultProgressColor;
    /**
     * Zero-based index of the selected tick in linePoints; updateProgress keeps currentLevel equal
     * to startLevel + pointIndex when it snaps.
     */
    public int pointIndex;

    /**
     * 档位数量
     */
    public int levelCount;

    /**
     * Holds four floats per level (x1, y1, x2, y2) for one vertical tick; stays null until
     * onSizeChanged runs with levelCount > 0.
     */
    public float[] linePoints;

    public OnScaleChangeListener scaleChangeListener;

    public StickyProgressBar(Context context) {
        super(context, null, 0);
    }

    public StickyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StickyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fewer than two levels is rejected because tick spacing divides by levelCount - 1; call this
     * before the view is sized so that linePoints gets built.
     */
    public void setLevels(int startLevel, int levelCount) {
        if (levelCount < 2) {
            throw new IllegalArgumentException("The levels cannot less than 2.");
        }
        this.startLevel = startLevel;
        this.levelCount = levelCount;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (levelCount > 0 && (w = getWidth()) > 0) {
            linePoints = new float[levelCount * 4];
            // Ticks span the width minus one height, inset half a height at each end. Example:
            // width 420, height 20 and 5 levels give spacing 100 and ticks at x = 10, 110, 210,
            // 310, 410.
            float width = (getWidth() - getHeight()) * 1.0f / (levelCount - 1);
            for (int i = 0; i < levelCount; i++) {
                linePoints[i * 4] = getHeight() / 2f + i * width;
                // Each tick is 27 units tall and centred on the vertical middle.
                linePoints[i * 4 + 1] = (getHeight() - 27) / 2f;
                linePoints[i * 4 + 2] = getHeight() / 2f + i * width;
                linePoints[i * 4 + 3] = (getHeight() + 27) / 2f;
            }
        }

        // Puts the thumb back on the current level's tick after a resize without changing the
        // level.
        for (int i = 0; linePoints != null && i < levelCount; i++) {
            if (startLevel + i == currentLevel) {
                updateProgress(linePoints[i * 4], false);
                break;
            }
        }
    }

    @Override
    public void updateProgressByFingerPos(MotionEvent event) {
        updateProgress(event.getX(), true);
    }

    /**
     * With changeCurrentLevel false, x is used as given and no level fields change; with true,
     * linePoints must already exist.
     */
    public final void updateProgress(float x, boolean changeCurrentLevel) {
        float progressX = x;
        float progress = 0;
        if (changeCurrentLevel) {
            if (x <= linePoints[0]) {
                currentLevel = startLevel;
                pointIndex = 0;
                progressX = linePoints[0];
            } else if (x >= linePoints[(levelCount - 1) * 4]){
                currentLevel = startLevel + levelCount - 1;
                pointIndex = levelCount - 1;
                progressX = linePoints[(levelCount - 1) * 4];
            } else {
                for (int i = 0; i < levelCount -1; i++) {
                    float left = linePoints[i * 4];
                    float right = linePoints[(i+ 1) * 4];
                    if (x >= left && x <= right) {
                        // Snaps to the nearer tick, and a tie goes left. Example with ticks at 110
                        // and 210: x = 160 is 50 from both, so it snaps to 110 and sets pointIndex
                        // to i.
                        if (x - left > right - x) {
                            currentLevel = startLevel + i + 1;
                            progressX = right;
                            pointIndex = i + 1;
                            break;
                        } else {
                            currentLevel = startLevel + i;
                            pointIndex = i;
                            progressX = left;
                            break;
                        }
                    }
                }
            }
        }
        // Percentage of the track from startX to endX, clamped to 0..100.
        progress = (progressX - startX) * 100f / (endX - startX);
        progress = progress <= 0 ? 0 : progress;
        progress = progress >= 100 ? 100f : progress;


        // The flag is left for dispatchTouchEvent to decide whether a move gets reported; the view
        // redraws only on a change.
        progressChanged = (this.progress != progress);
        if (progressChanged) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event is consumed; ACTION_CANCEL and other actions change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                updateProgressByFingerPos(event);
                // A move is reported only when the snapped progress changed, so sliding inside one
                // tick's snap zone stays quiet; start and end are always reported.
                if (scaleChangeListener != null && progressChanged) {
                    scaleChangeListener.onScaleChange(currentLevel, pointIndex);
                }
                break;
            case MotionEvent.ACTION_UP:
                updateProgressByFingerPos(event);
                if (scaleChangeListener != null) {
                    scaleChangeListener.onScaleEnd(currentLevel, pointIndex);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                updateProgressByFingerPos(event);
                if (scaleChangeListener != null) {
                    scaleChangeListener.onScaleStart(currentLevel, pointIndex);
                }
        }
        return true;
    }

    public interface OnScaleChangeListener {
        void onScaleChange(int level, int pointIndex);

        void onScaleEnd(int level, int pointIndex);

        void onScaleStart(int level, int pointIndex);
    }


    public void setColors(int accentColor, int progressColor) {
        this.progressColor2 = accentColor;
        this.progressColor1 = progressColor;
        invalidate();
    }

    public void setOnScaleChangeListener(OnScaleChangeListener scaleChangeListener) {
        this.scaleChangeListener = scaleChangeListener;
    }

    /**
     * Clamps to the range startLevel to startLevel + levelCount - 1. Example: with startLevel 1
     * and 5 levels, 0 becomes 1 and 9 becomes 5. pointIndex is not updated here.
     */
    public void setScale(int scale) {
        if (scale <= startLevel) {
            scale = startLevel;
        }
        if (scale >= startLevel + levelCount - 1) {
            scale = startLevel + levelCount - 1;
        }
        currentLevel = scale;
        for (int i = 0; i < levelCount; i++) {
            if (linePoints == null) {
                break;
            }
            if (startLevel + i == currentLevel) {
                updateProgress(linePoints[i * 4], false);
            }
        }
        invalidate();
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        paint.setStrokeWidth(3);

        // The first and last ticks are skipped, so only the inner dividers are drawn.
        for (int j = 0; j < levelCount; j++) {
            if (j == 0 || j == levelCount - 1) {
                continue;
            }
            float startX = linePoints[j * 4];
            float startY = linePoints[j * 4 + 1];
            float endX = linePoints[j * 4 + 2];
            float endY = linePoints[j * 4 + 3];


            // Ticks left of the thumb take the accent color and the rest the base color; the paint
            // is reset to black after each line.
            if (endX < getProgressPointX()) {
                paint.setColor(progressColor2);
            } else {
                paint.setColor(progressColor1);
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
            paint.setColor(Color.BLACK);
        }
    }
}

/*
 * A SeekBar that paints its own discrete speed scale: a dot for each step from 0 to getMax(), line
 * segments between the dots, a label under each dot, and the thumb bitmap centered on the dot at
 * the current progress. Labels come from a fixed list of seven strings indexed by step. One shared
 * Paint is reused throughout; each label sets its own size and color, and updatePaintColor then
 * restores the dot and line color. nightMode switches both palettes.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.lanmelor.StatisticsTracker;

import java.util.ArrayList;
import java.util.Arrays;

public class SpeechSeekBar extends SeekBar {
    public Paint paint;
    public Bitmap thumb;
    public ArrayList<String> tickLabels;
    /**
     * This shifts the first dot right of sideMargin and shortens every segment to make room.
     */
    public int thumbOffset = 0;
    public int thumbSize;
    public int sideMargin;
    public int segmentCount;
    public int normalTextSize;
    public int selectedTextSize;
    public int textBottomOffset;
    public int dotRadius;
    public int lineGap;
    public boolean nightMode = false;

    public SpeechSeekBar(Context context) {
        this(context, null);
    }

    public SpeechSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tickLabels = new ArrayList<>(Arrays.asList(new String[]{"0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"}));
        this.normalTextSize = StatisticsTracker.dpToPx(context, 8.7f);
        this.selectedTextSize = StatisticsTracker.dpToPx(context, 10.5f);
        this.textBottomOffset = StatisticsTracker.dpToPx(context, 4.0f);
        this.thumbSize = StatisticsTracker.dpToPx(context, 16.5f);
        this.dotRadius = StatisticsTracker.dpToPx(context, 1.7f);
        this.lineGap = StatisticsTracker.dpToPx(context, 0.85f);
        this.sideMargin = StatisticsTracker.dpToPx(context, 16.5f);
        // Refreshed from getMax() on every draw, so later setMax calls change the dot count.
        this.segmentCount = getMax();
        this.paint = new Paint();
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStrokeWidth(5.0f);
        this.paint.setTextSize((float) this.normalTextSize);
        updatePaintColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Dots sit at y = thumbSize, so the thumb rectangle, which reaches thumbSize above
            // that, starts at the top edge.
            float unlockY = (float) this.thumbSize;
            this.segmentCount = getMax();
            // With width 400, sideMargin 20, thumbOffset 0, six segments, lineGap 2 and dotRadius
            // 3, this gives 360 / 6 - 4 - 6 = 50. The integer division drops any remainder.
            float lineLength = (float) ((canvas.getWidth() - this.sideMargin * 2 - this.thumbOffset) / this.segmentCount - this.lineGap * 2 - this.dotRadius * 2);
            float startX = (float) this.sideMargin;
            float stopX = 0.0f;
            for (int i = 0; i <= this.segmentCount; i++) {
                if (i == 0) {
                    startX = (float) (this.sideMargin + this.thumbOffset);
                } else {
                    // Each dot is one dot diameter, two gaps and one line past the previous one;
                    // in the example above that is 60 pixels, giving dots at 20, 80, and so on up
                    // to 380.
                    startX = startX + (this.dotRadius + this.lineGap) * 2 + lineLength;
                }
                // Records the selected dot's x so the thumb can be drawn there after the loop.
                if (i == getProgress()) {
                    stopX = startX;
                }
                canvas.drawCircle(startX, unlockY, (float) this.dotRadius, this.paint);
                this.paint.setTextSize((float) (i == getProgress() ? this.selectedTextSize : this.normalTextSize));
                String text = this.tickLabels.get(i);
                // The measured width is rounded to the nearest pixel, and an empty label counts as
                // zero.
                int width = TextUtils.isEmpty(text) ? 0 : (int) (this.paint.measureText(text) + 0.5);
                // The selected label and the other labels each get a day color and a night color.
                this.paint.setColor(i == getProgress() ? this.nightMode ? -13421773 : -10066330 : this.nightMode ? -6710887 : 1291845631);
                int height = i == getProgress() ? this.selectedTextSize : this.normalTextSize;
                if (i == 0) {
                    // The first label starts at its dot, so it does not run past the left margin.
                    canvas.drawText(this.tickLabels.get(i), startX, 2.0f * unlockY + height - this.textBottomOffset, this.paint);
                } else {
                    // Inner labels are centered on their dot, the last one ends at it
                    if (i != this.segmentCount) {
                        width >>= 1;
                    }
                    canvas.drawText(this.tickLabels.get(i), startX - width, 2.0f * unlockY + height - this.textBottomOffset, this.paint);
                }
                // The label color is replaced before the following line and the next dot are
                // drawn.
                updatePaintColor();
                // No line follows the last dot.
                if (i < this.segmentCount) {
                    float lineStartX = startX + this.dotRadius + this.lineGap;
                    canvas.drawLine(lineStartX, unlockY, lineStartX + lineLength, unlockY, this.paint);
                }
            }
            // The thumb is stretched to a square with sides of 2 * thumbSize, centered on the
            // selected dot.
            canvas.drawBitmap(this.thumb, null, new Rect(((int) stopX) - this.thumbSize, ((int) unlockY) - this.thumbSize, ((int) stopX) + this.thumbSize, ((int) unlockY) + this.thumbSize), this.paint);
        }
        // The SeekBar's own drawing runs after, and so on top of, the custom scale.
        super.onDraw(canvas);
    }

    public final void updatePaintColor() {
        // The constructor and every loop step use this color for dots and lines.
        this.paint.setColor(this.nightMode ? -1118482 : -13421773);
    }

}

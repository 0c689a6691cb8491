/*
 * A StickyProgressBar subclass whose overlay draws thin marker lines and colors each one by
 * whether it ends left of the filled progress point.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class SpeechProgressBar extends StickyProgressBar {
    public SpeechProgressBar(Context context) {
        this(context, null);
    }

    public SpeechProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        this.paint.setStrokeWidth(3.0f);
        for (int i = 0; i < this.levelCount; i++) {
            // Each marker takes four entries in linePoints: start x, start y, end x, end y.
            float sx = this.linePoints[i * 4];
            float sy = this.linePoints[(i * 4) + 1];
            float ex = this.linePoints[(i * 4) + 2];
            float ey = this.linePoints[(i * 4) + 3];
            // The comparison uses the progress point from the latest onDraw.
            this.paint.setColor(ex < getProgressPointX() ? this.progressColor2 : this.progressColor1);
            canvas.drawLine(sx, sy, ex, ey, this.paint);
        }
    }
}

/*
 * Draws a ring whose arc length follows the drawable's level (0 to 10000), in one of two styles.
 * Style 0 keeps the arc starting at 0 degrees, while style 1 moves the start forward by the same
 * fraction as the sweep. Changing the level or the indeterminate flag invalidates the drawable so
 * it redraws.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RingProgressDrawable extends BaseArcDrawable implements EnabledToggle {
    public static final float FULL_SWEEP = 360.0f;
    public static final int MAX_LEVEL = 10000;
    public static final float MAX_ANGLE = 360.0f;
    public static final float START_ANGLE = 0.0f;
    public boolean indeterminate;
    public final float sweepRange;

    /**
     * Accepts only style 0 or 1; any other value throws IllegalArgumentException.
     */
    public RingProgressDrawable(int style) {
        if (style == 0) {
            this.sweepRange = START_ANGLE;
        } else if (style != 1) {
            throw new IllegalArgumentException("Invalid value for style");
        } else {
            this.sweepRange = FULL_SWEEP;
        }
    }

    @Override // com.lanmelor.BaseArcDrawable
    public void draw(Canvas canvas, Paint paint) {
        int level = getLevel();
        if (level == 0) {
            return;
        }
        // For level 2500, f is 0.25, giving a 90-degree sweep that starts at 0 in style 0 or at 90
        // in style 1.
        float f = level / 10000.0f;
        float startAngle = this.sweepRange * f;
        float sweepAngle = FULL_SWEEP * f;
        drawRing(canvas, paint, startAngle, sweepAngle);
        // When indeterminate, the same arc is drawn a second time with identical angles.
        if (this.indeterminate) {
            drawRing(canvas, paint, startAngle, sweepAngle);
        }
    }

    @Override // com.lanmelor.EnabledToggle
    public boolean isEnabled() {
        return this.indeterminate;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning true tells the Drawable machinery that the level change altered the
        // appearance.
        invalidateSelf();
        return true;
    }

    @Override // com.lanmelor.EnabledToggle
    public void setEnabled(boolean indeterminate) {
        // Invalidates only when the flag actually changes, which avoids redraws for repeated calls
        // with the same value.
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            invalidateSelf();
        }
    }
}

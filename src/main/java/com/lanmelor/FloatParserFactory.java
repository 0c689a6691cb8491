package com.lanmelor;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * Animation helpers: the screen's pixel scale, a hash of two control points, and the curve
 * between two points.
 */
public final class FloatParserFactory {

    /** Pixels per density-independent pixel on this device. */
    public static float getDefaultScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** A hash of the four coordinates; a zero coordinate does not change it. */
    public static int hash(float a, float b, float c, float d) {
        int result = 17;
        if (a != 0) {
            result = (int) (31 * result * a);
        }
        if (b != 0) {
            result = (int) (31 * result * b);
        }
        if (c != 0) {
            result = (int) (31 * result * c);
        }
        if (d != 0) {
            result = (int) (31 * result * d);
        }
        return result;
    }

    /**
     * The path from start to end: a cubic curve through the control points (relative to start and
     * end) when there are any, else a straight line.
     */
    public static Path createInterpolator(PointF start, PointF end, PointF cp1, PointF cp2) {
        Path path = new Path();
        path.moveTo(start.x, start.y);
        if (cp1 != null && cp2 != null && (cp1.length() != 0 || cp2.length() != 0)) {
            path.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
        } else {
            path.lineTo(end.x, end.y);
        }
        return path;
    }
}

/*
 * Pairs a Path and a Paint; the constructor copies both, so later changes to the caller's objects
 * do not reach this pair.
 */
package com.lanmelor;

import android.graphics.Paint;
import android.graphics.Path;

public class PathPaint {
    public final Paint paint;
    public final Path path;

    public PathPaint(Path path, Paint paint) {
        this.paint = new Paint(paint);
        this.path = new Path(path);
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }
}

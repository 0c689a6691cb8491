package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Abstract base for renderers that draw a frame from a ByteSource onto a Canvas and return a
 * Bitmap. It holds the source, size, insets, padding and two Rects that subclasses can reuse.
 */
public abstract class FrameRenderer<R extends ByteSource, W extends FrameTarget> {
    public final R source;
    public int width;
    public int height;
    public int leftInset;
    public int topInset;
    public int padding;
    public final Rect srcRect = new Rect();
    public final Rect destRect = new Rect();

    public FrameRenderer(R dataSource) {
        source  = dataSource;
    }

    public abstract Bitmap draw(Canvas c, Paint p, int opacity, Bitmap bg, W fact);
}

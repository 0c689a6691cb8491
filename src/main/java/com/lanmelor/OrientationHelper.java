/*
 * Abstract base that lets layout code measure and move RecyclerView children along one axis.
 * Subclasses map each abstract start, end, padding and measurement query to their axis. It also
 * holds lastTotalSpace, from which getTotalSpaceChange reports how much the total space grew or
 * shrank.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.view.View;

import androidx.novel.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * Sentinel for no recorded total space; Integer.MIN_VALUE cannot be a real size.
     */
    private static final int INVALID_SIZE = Integer.MIN_VALUE;
    /**
     * Stays INVALID_SIZE until a caller stores a measured total space here.
     */
    public int lastTotalSpace;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch rectangle allocated once so measuring does not need a new Rect each time.
     */
    public final Rect tmpRect;

    public abstract int getDecoratedEndMargin(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedStartMargin(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getLayoutEnd();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract void offsetChildren(int amount);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getTotalSpace();

    public abstract int getWidthMode();

    /**
     * The context argument is not stored.
     */
    public OrientationHelper(RecyclerView.LayoutManager lm, ViewContext context) {
        this.lastTotalSpace = INVALID_SIZE;
        this.tmpRect = new Rect();
        this.layoutManager = lm;
    }

    /**
     * Before lastTotalSpace is recorded this is 0; otherwise, with a stored 1000 and getTotalSpace()
     * 1200, the change is 200.
     */
    public int getTotalSpaceChange() {
        return INVALID_SIZE == this.lastTotalSpace ? 0 : getTotalSpace() - this.lastTotalSpace;
    }
}

/*
 * Vertical-axis OrientationHelper: it maps start, end, size and offset onto top, bottom, height
 * and vertical offset from the layout manager. The layoutManager and tmpRect fields come from the
 * superclass. With height 1000, paddingTop 20 and paddingBottom 30, getTotalSpace and getEnd both
 * give 950, while getLayoutEnd and getEndAfterPadding give 970.
 */
package com.lanmelor;

import android.view.View;

import androidx.novel.recyclerview.widget.RecyclerView;

public final class VerticalLayoutHelper extends OrientationHelper {
    public VerticalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int getStartAfterPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getEnd() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedStart(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The top margin is subtracted so the start sits above the child's margin, not at its
        // decorated top edge.
        return layoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        // Reads the bottom of the child's transformed bounding box, written into the shared
        // tmpRect, so this is not safe to call from several threads at once.
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.bottom;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        // The size along the axis is the decorated height plus the vertical margins.
        return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        // The size across the axis uses the decorated width plus the horizontal margins.
        return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                + params.rightMargin;
    }

    @Override
    public int getDecoratedEndMargin(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public int getEndPadding() {
        return layoutManager.getPaddingBottom();
    }

    @Override
    public int getStartPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getTotalSpace() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop()
                - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedStartMargin(View view) {
        // Returns the top of the transformed bounding box, so it is a position rather than a
        // margin width.
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.top;
    }

    @Override
    public int getWidthMode() {
        // For a vertical layout the width is the cross-axis, so this returns the mode of the other
        // axis.
        return layoutManager.getWidthMode();
    }

    @Override
    public void offsetChildren(int amount) {
        // A positive amount moves children down.
        layoutManager.offsetChildrenVertical(amount);
    }

    @Override
    public int getLayoutEnd() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getEndAfterPadding() {
        return getLayoutEnd();
    }
}

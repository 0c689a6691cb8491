/*
 * Draws a rectangle, with square or rounded corners, that has a triangular notch pointing out of
 * one side, plus an optional border. The constructor builds the outline once into stored Paths.
 * With a positive strokeWidth, strokePath gets the full outline and fillPath a copy inset by
 * strokeWidth. Painting the stroke first and the fill over it then leaves a border strokeWidth
 * wide. addNotchPath picks one of eight builders by side and by whether the corners can be
 * rounded. draw only replays the stored paths, so changing the public fields later does not
 * reshape the drawable.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import ui.ui.view.bubble.shape.NotchSide;

public class RoundedShapeDrawable extends Drawable {
    public float notchWidth;
    public float cornerRadius;
    public float notchHeight;
    public float notchRadius;
    public float strokeWidth;

    /**
     * Outline coordinates come from this rectangle, not from Drawable.getBounds(), so setBounds
     * does not move or resize the shape; the intrinsic size is also taken from it.
     */
    public RectF bounds;
    public Path fillPath = new Path();
    /**
     * strokePath and strokePaint stay null unless strokeWidth was positive at construction; draw
     * tests the strokeWidth field, so that field must keep the sign it was constructed with.
     */
    public Path strokePath;
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint;

    public RoundedShapeDrawable(RectF bounds,
                                float notchWidth,
                                float cornerRadius,
                                float notchHeight,
                                float notchRadius,
                                float strokeWidth,
                                int strokeColor,
                                int fillColor,
                                NotchSide side)
    {
        this.bounds = bounds;
        this.notchWidth = notchWidth;
        this.cornerRadius = cornerRadius;
        this.notchHeight = notchHeight;
        this.notchRadius = notchRadius;
        this.strokeWidth = strokeWidth;

        fillPaint.setColor(fillColor);

        Path currentPath;

        // The fill outline is built here with strokeWidth as inset, and strokePath gets the
        // uninset outline at the shared call below; with no stroke, only fillPath is built, with
        // zero inset.
        if (strokeWidth > 0) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            strokePaint.setColor(strokeColor);

            strokePath = new Path();
            addNotchPath(side, fillPath, this.strokeWidth);
            currentPath = strokePath;
        }else{
            currentPath = fillPath;
        }
        addNotchPath(side, currentPath, 0);
    }

    // Rounded corners are used only when there is a corner radius that is not smaller than the inset.
    public final void addNotchPath(NotchSide side, Path currentPath, float strokeWidth) {
        // Dispatch uses NotchSide's ordinal, so it depends on that enum's declaration order as
        // labelled in the cases; any other ordinal leaves the path empty.
        switch (side.ordinal()) {
            case 3:{ // bottom
                // For a positive cornerRadius, the test reduces to strokeWidth <= cornerRadius.
                // With cornerRadius 8, an inset of 4 takes the rounded builder and an inset of 10
                // takes the straight one, because the corner ovals are cornerRadius - strokeWidth
                // wide. The uninset stroke outline is still rounded in that case.
                if(cornerRadius > 0 && (strokeWidth <= 0 || strokeWidth <= cornerRadius)){
                    addBottomRadiusNotchPath(bounds, currentPath, strokeWidth);
                }
                else {
                    addBottomNotchPath(bounds, currentPath, strokeWidth);
                }
                break;
            }
            case 0:{ // left
                if(cornerRadius > 0 && (strokeWidth <= 0 || strokeWidth <= cornerRadius)){
                    addLeftRadiusNotchPath(bounds, currentPath, strokeWidth);
                }
                else {
                    addLeftNotchPath(bounds, currentPath, strokeWidth);
                }
                break;
            }
            case 1:{ // right
                if(cornerRadius > 0 && (strokeWidth <= 0 || strokeWidth <= cornerRadius)){
                    addRightRadiusNotchPath(bounds, currentPath, strokeWidth);
                }
                else {
                    addRightNotchPath(bounds, currentPath, strokeWidth);
                }
                break;
            }
            case 2:{ // top
                if(cornerRadius > 0 && (strokeWidth <= 0 || strokeWidth <= cornerRadius)){
                    addTopRadiusNotchPath(bounds, currentPath, strokeWidth);
                }
                else {
                    addTopNotchPath(bounds, currentPath, strokeWidth);
                }
                break;
            }
        }
    }

    /**
     * The body runs from rect.left + notchWidth to rect.right, traced clockwise. notchWidth is the
     * notch depth, notchRadius its start offset from y = 0 and notchHeight its length, and the
     * notch y values are not offset by rect.top. Example with rect (0,0,100,60), notchWidth 10,
     * notchHeight 20, notchRadius 15 and inset 0: (10,0), (100,0), (100,60), (10,60), (10,35),
     * apex (0,25), (10,15). With inset 2, the apex moves to (4,25) and the base to y 16..34.
     */
    public final void addLeftNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + notchWidth + strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - strokeWidth, rect.bottom - strokeWidth);
        path.lineTo(rect.left + notchWidth + strokeWidth, rect.bottom - strokeWidth);

        path.lineTo(rect.left + notchWidth + strokeWidth, notchHeight + notchRadius - strokeWidth / 2);
        path.lineTo(rect.left + strokeWidth + strokeWidth, notchHeight / 2 + notchRadius);
        path.lineTo(rect.left + notchWidth + strokeWidth, notchRadius + strokeWidth / 2);
        path.lineTo(rect.left + notchWidth + strokeWidth, rect.top + strokeWidth);

        path.close();
    }
    /**
     * Same outline as addLeftNotchPath, with each body corner turned into a quarter arc swept
     * clockwise from 270, 0, 90 and 180 degrees. The left arcs start at rect.left + notchWidth, so
     * they round the body, not the notch.
     */
    private void addLeftRadiusNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + notchWidth + cornerRadius + strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - cornerRadius - strokeWidth, rect.top + strokeWidth);
        // Each corner oval spans cornerRadius - strokeWidth on both axes, which is why the rounded
        // builders need strokeWidth <= cornerRadius; cornerRadius 8 with inset 2 gives a 6-unit
        // oval.
        path.arcTo(new RectF(rect.right - cornerRadius, rect.top + strokeWidth, rect.right - strokeWidth, cornerRadius + rect.top), 270, 90);
        path.lineTo(rect.right - strokeWidth, rect.bottom - cornerRadius - strokeWidth);
        path.arcTo(new RectF(rect.right - cornerRadius, rect.bottom - cornerRadius, rect.right - strokeWidth, rect.bottom - strokeWidth), 0, 90);
        path.lineTo(rect.left + cornerRadius + notchWidth + strokeWidth, rect.bottom - strokeWidth);
        path.arcTo(new RectF(rect.left + notchWidth + strokeWidth, rect.bottom - cornerRadius, cornerRadius + rect.left + notchWidth, rect.bottom - strokeWidth), 90, 90);

        path.lineTo(rect.left + notchWidth + strokeWidth, notchHeight + notchRadius - strokeWidth / 2);
        path.lineTo(rect.left + strokeWidth + strokeWidth, notchHeight / 2 + notchRadius);
        path.lineTo(rect.left + notchWidth + strokeWidth, notchRadius + strokeWidth / 2);

        path.lineTo(rect.left + notchWidth + strokeWidth, rect.top + cornerRadius + strokeWidth);
        path.arcTo(new RectF(rect.left + notchWidth + strokeWidth, rect.top + strokeWidth, cornerRadius + rect.left + notchWidth,  cornerRadius + rect.top), 180, 90);
        path.close();
    }

    /**
     * Mirror of addLeftNotchPath: the body runs from rect.left to rect.right - notchWidth, the
     * apex sits at rect.right - 2 * strokeWidth, and the notch uses the same absolute y range.
     */
    public final void addRightNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - (notchWidth + strokeWidth), rect.top + strokeWidth);
        path.lineTo(rect.right - (notchWidth + strokeWidth), notchRadius + strokeWidth / 2);
        path.lineTo(rect.right - (strokeWidth + strokeWidth), notchHeight / 2 + notchRadius);
        path.lineTo(rect.right - (notchWidth + strokeWidth), notchRadius + notchHeight - strokeWidth / 2);
        path.lineTo(rect.right - (notchWidth + strokeWidth), rect.bottom - strokeWidth);
        path.lineTo(rect.left + strokeWidth, rect.bottom - strokeWidth);
        path.lineTo(rect.left + strokeWidth, rect.top + strokeWidth);

        path.close();
    }

    private void addRightRadiusNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + cornerRadius + strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - (cornerRadius + notchWidth + strokeWidth), rect.top + strokeWidth);
        path.arcTo(new RectF(rect.right - (notchWidth + cornerRadius), rect.top + strokeWidth, rect.right - (notchWidth + strokeWidth), cornerRadius + rect.top), 270, 90);
        path.lineTo(rect.right - (notchWidth + strokeWidth), notchRadius + strokeWidth / 2);
        path.lineTo(rect.right - (strokeWidth + strokeWidth), notchHeight / 2 + notchRadius);
        path.lineTo(rect.right - (notchWidth + strokeWidth), notchRadius + notchHeight - strokeWidth / 2);

        path.lineTo(rect.right - (notchWidth + strokeWidth), rect.bottom - (cornerRadius + strokeWidth));
        path.arcTo(new RectF(rect.right - (notchWidth + cornerRadius), rect.bottom - cornerRadius, rect.right - (notchWidth + strokeWidth), rect.bottom - strokeWidth), 0, 90);

        path.lineTo(rect.left + notchWidth + strokeWidth, rect.bottom - strokeWidth);
        path.arcTo(new RectF(rect.left + strokeWidth, rect.bottom - cornerRadius, cornerRadius + rect.left, rect.bottom - strokeWidth), 90, 90);

        // arcTo without forceMoveTo joins the current point to the arc start with a straight
        // segment, and that segment forms the left edge between the two left arcs.
        path.arcTo(new RectF(rect.left + strokeWidth, rect.top + strokeWidth, cornerRadius + rect.left, cornerRadius + rect.top), 180, 90);
        path.close();
    }

    /**
     * On the top side, the roles swap: notchWidth is the notch length along the edge and
     * notchHeight its depth, and the body's top edge sits at rect.top + notchHeight. With rect
     * (0,0,100,60), notchWidth 20, notchHeight 10, notchRadius 15 and inset 0, the body top is y =
     * 10, the notch base spans x 15..35 and the apex is at (25,0).
     */
    public final void addTopNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + notchRadius + strokeWidth, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.left + notchRadius + strokeWidth / 2, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.left + notchWidth / 2 + notchRadius, rect.top + strokeWidth + strokeWidth);
        path.lineTo(rect.left + notchWidth + notchRadius - strokeWidth / 2, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.right - strokeWidth, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.right - strokeWidth, rect.bottom - strokeWidth);
        path.lineTo(rect.left + strokeWidth, rect.bottom - strokeWidth);
        path.lineTo(rect.left + strokeWidth, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.left + notchRadius + strokeWidth, rect.top + notchHeight + strokeWidth);
        path.close();
    }
    private void addTopRadiusNotchPath(RectF rect, Path path, float strokeWidth) {
        // Starting at min(notchRadius, cornerRadius) keeps the start point from lying right of the
        // notch base; with notchRadius 4, cornerRadius 8 and inset 0, it starts at x = 4.
        path.moveTo(rect.left + Math.min(notchRadius, cornerRadius) + strokeWidth, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.left + notchRadius + strokeWidth / 2, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.left + notchWidth / 2 + notchRadius, rect.top + strokeWidth + strokeWidth);
        path.lineTo(rect.left + notchWidth + notchRadius - strokeWidth / 2, rect.top + notchHeight + strokeWidth);
        path.lineTo(rect.right - cornerRadius - strokeWidth, rect.top + notchHeight + strokeWidth);
        // The top corner ovals are shifted down by notchHeight, because the body's top edge is at
        // rect.top + notchHeight.
        path.arcTo(new RectF(rect.right - cornerRadius, rect.top + notchHeight + strokeWidth, rect.right - strokeWidth, cornerRadius + rect.top + notchHeight), 270, 90);
        path.lineTo(rect.right - strokeWidth, rect.bottom - cornerRadius - strokeWidth);
        path.arcTo(new RectF(rect.right - cornerRadius, rect.bottom - cornerRadius, rect.right - strokeWidth, rect.bottom - strokeWidth), 0, 90);
        path.lineTo(rect.left + cornerRadius + strokeWidth, rect.bottom - strokeWidth);
        path.arcTo(new RectF(rect.left + strokeWidth, rect.bottom - cornerRadius, cornerRadius + rect.left, rect.bottom - strokeWidth), 90, 90);
        path.lineTo(rect.left + strokeWidth, rect.top + notchHeight + cornerRadius + strokeWidth);
        path.arcTo(new RectF(rect.left + strokeWidth, rect.top + notchHeight + strokeWidth, cornerRadius + rect.left, cornerRadius + rect.top + notchHeight), 180, 90);
        path.close();
    }

    /**
     * The top builder mirrored onto the bottom edge: the body ends at rect.bottom - notchHeight,
     * the notch is traced right to left, and its apex is inset 2 * strokeWidth from rect.bottom.
     */
    public final void addBottomNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - strokeWidth, rect.bottom - (strokeWidth + notchHeight));
        path.lineTo(rect.left + notchWidth + notchRadius - strokeWidth / 2, rect.bottom - (strokeWidth + notchHeight));
        path.lineTo(rect.left + notchRadius + notchWidth / 2, rect.bottom - (strokeWidth + strokeWidth));
        path.lineTo(rect.left + notchRadius + strokeWidth / 2, rect.bottom - (strokeWidth + notchHeight));
        path.lineTo(rect.left + notchRadius + strokeWidth, rect.bottom - (strokeWidth + notchHeight));
        path.lineTo(rect.left + strokeWidth, rect.bottom - (strokeWidth + notchHeight));
        path.lineTo(rect.left + strokeWidth, rect.top + strokeWidth);
        path.close();
    }

    private void addBottomRadiusNotchPath(RectF rect, Path path, float strokeWidth) {
        path.moveTo(rect.left + cornerRadius + strokeWidth, rect.top + strokeWidth);
        path.lineTo(rect.right - cornerRadius - strokeWidth, rect.top + strokeWidth);
        path.arcTo(new RectF(rect.right - cornerRadius, rect.top + strokeWidth, rect.right - strokeWidth, cornerRadius + rect.top), 270, 90);
        path.lineTo(rect.right - strokeWidth, rect.bottom - (strokeWidth + notchHeight + cornerRadius));
        // The bottom corner ovals are raised by notchHeight to meet the body's bottom edge instead
        // of rect.bottom.
        path.arcTo(new RectF(rect.right - cornerRadius, rect.bottom - cornerRadius - notchHeight, rect.right - strokeWidth, rect.bottom - notchHeight - strokeWidth), 0, 90);
        path.lineTo(rect.left + notchRadius + notchWidth - strokeWidth / 2, rect.bottom - (strokeWidth + notchHeight));
        path.lineTo(rect.left + notchRadius + notchWidth / 2, rect.bottom - (strokeWidth + strokeWidth));
        path.lineTo(rect.left + notchRadius + strokeWidth / 2, rect.bottom - (strokeWidth + notchHeight));
        // As in addTopRadiusNotchPath, min(cornerRadius, notchRadius) keeps this point from
        // passing the notch base.
        path.lineTo(rect.left + Math.min(cornerRadius, notchRadius) + strokeWidth, rect.bottom - (strokeWidth + notchHeight));
        path.arcTo(new RectF(rect.left + strokeWidth, rect.bottom - cornerRadius - notchHeight, cornerRadius + rect.left, rect.bottom - notchHeight - strokeWidth), 90, 90);
        path.lineTo(rect.left + strokeWidth, rect.top + cornerRadius + strokeWidth);
        path.arcTo(new RectF(rect.left + strokeWidth, rect.top + strokeWidth, cornerRadius + rect.left, cornerRadius + rect.top), 180, 90);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke outline goes down first and the inset fill on top, so only the band between
        // the two paths shows strokeColor. strokePaint's stroke width is never set, so the
        // strokeWidth field does not thicken it.
        if(strokeWidth > 0){
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach fillPaint only; the border keeps strokePaint's
        // settings.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, because the notch and the corners leave parts of the bounds
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The rect's width truncated toward zero, so 99.7 gives 99; getIntrinsicHeight does the
        // same with the height.
        return (int)bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int)bounds.height();
    }


}

/*
 * Draws a slanted band of light across a widget, clipped to the widget's rounded rectangle and
 * moved by an animated value that runs from 0 to 1. parseAttributes reads the band width and
 * colours from JSON, and onSizeChanged rebuilds the clip path for the new size. onDraw rebuilds
 * the band and its gradient shader on every frame, placed by the value returned from widget.l().
 * The 30 degree skew constants set both the slant of the band and the axis of its gradient.
 */
package com.lanmelor;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShineEffect extends BaseAnimator {

    public Paint paint;
    public Path roundRectPath;
    public int centerColor;//中间光束主体的颜色
    public int edgeColor;//边缘颜色
    public float cornerRadius;//圆角弧度
    public int shineWidth;//光束的宽度
    public Path moveShapePath;
    public ColorParser.Gradient gradient;//渐变色
    public int viewWidth;
    public int viewHeight;
    public float gradientLength;//渐变沿倾斜方向的长度

    /**
     * Cleared when backgroundColor is a single colour, so that onDraw uses the three-stop edge,
     * centre, edge shader instead.
     */
    public boolean useMultiColors = true;

    public ShineEffect(com.bytedance.adsdk.ugeno.ox.ox nativeWidget, JSONObject obj) {
        super(nativeWidget, obj);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        this.roundRectPath = new Path();
        this.cornerRadius = widget.r();
        this.moveShapePath = new Path();
    }

    @Override
    public void parseAttributes() {
        // Defaults to 30 before pxToDp converts it.
        shineWidth = ViewUtils2.pxToDp(widget.kk().getContext(), json.optInt("shineWidth", 30));
        String color = json.optString("backgroundColor", "linear-gradient(90deg, rgba(255, 255, 255, 0), rgba(255, 255, 255, 0.25) 30%, rgba(255, 255, 255, 0.3) 50%, rgba(255, 255, 255, 0.25) 70%, rgba(255, 255, 255, 0))");
        // A backgroundColor that is present but empty also falls back to the default gradient.
        if (TextUtils.isEmpty(color)) {
            color = "linear-gradient(90deg, rgba(255, 255, 255, 0), rgba(255, 255, 255, 0.25) 30%, rgba(255, 255, 255, 0.3) 50%, rgba(255, 255, 255, 0.25) 70%, rgba(255, 255, 255, 0))";
        }

        if (color.startsWith("linear")) {
            gradient = ColorParser.parseGradient(color);
        } else {
            centerColor = ColorParser.parseColor(color);
            // The edges are the centre colour at alpha 32.
            edgeColor = ColorParser.withAlpha(centerColor, 32);
            useMultiColors = false;
        }
        // With the default width of 30, gradientLength is 30 * cos 30° ≈ 25.98.
        gradientLength = SKEW_COS * shineWidth;
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValuesHolders() {
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(getPropertyName(), 0, 1);
        List<PropertyValuesHolder> animators = new ArrayList<>();
        animators.add(pvh);
        return animators;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // onDraw reads these sizes; until the first call both stay 0.
        viewWidth = w;
        viewHeight = h;
        try {
            // A failure here is swallowed and leaves the previous clip path in place.
            RectF rectF = new RectF(0, 0, w, h);
            roundRectPath.reset();
            roundRectPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        } catch (Throwable e) {
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        try {
            float diffHeight = (float)viewHeight;
            // Horizontal shift of the bottom edge. With height 100 it is 100 * tan 30° ≈ 57.7, so
            // the band leans left by that much at the bottom.
            float diffWidth = diffHeight * SKEW_TAN;

            if (widget.l() > 0) {
                // 光束起点随动画进度从左向右移动，多走一段倾斜偏移以完全移出
                float startX = (viewWidth + viewWidth * SKEW_TAN) * widget.l();
                moveShapePath.reset();
                moveShapePath.moveTo(startX, 0);
                moveShapePath.lineTo(startX - diffWidth, diffHeight);
                moveShapePath.lineTo(startX - diffWidth + shineWidth, diffHeight);
                moveShapePath.lineTo(startX + shineWidth, 0);
                moveShapePath.close();

                Shader mShader;
                float x1 = startX;
                float y1 = 0;
                // The gradient axis runs 30° downward from startX. With gradientLength 25.98, x2 -
                // x1 ≈ 22.5 and y2 ≈ 13, and CLAMP holds the end colours beyond that span.
                float x2 = x1 + this.gradientLength * SKEW_COS;
                float y2 = this.gradientLength * SKEW_SIN;
                if (useMultiColors && gradient != null) {
                    // A null positions array spreads the colours evenly along the axis.
                    mShader = new LinearGradient(x1, y1, x2, y2, gradient.colors, null, Shader.TileMode.CLAMP);
                } else {
                    mShader = new LinearGradient(x1, y1, x2, y2, new int[]{edgeColor, centerColor, edgeColor}, null, Shader.TileMode.CLAMP);
                }
                paint.setShader(mShader);
                if (roundRectPath != null) {
                    // Clipping keeps the band inside the rounded corners.
                    canvas.clipPath(roundRectPath, Region.Op.INTERSECT);
                }

                canvas.drawPath(moveShapePath, paint);
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Defines the 30° skew; its tangent, cosine and sine are computed once and reused on every
     * frame.
     */
    public static final float SKEW_ANGLE = (float) Math.toRadians(30);
    public static final float SKEW_TAN = (float) Math.tan(SKEW_ANGLE);
    public static final float SKEW_COS = (float) Math.cos(SKEW_ANGLE);
    public static final float SKEW_SIN = (float) Math.sin(SKEW_ANGLE);
}

/*
 * A linear layout that paints its own blurred shadow and a solid background behind its children.
 * The three-argument constructor reads colors, radii and offsets from XML attributes, makes
 * negative radii positive, and reserves padding on the sides the shadow extends toward, so
 * children are inset from it. onDraw then derives a shadow rectangle and a background rectangle
 * from the measured size and that padding. It draws the shadow first, then the background over it,
 * and the children come after both. The single-argument constructor only creates the paints and
 * leaves every value at zero.
 */
package com.baidu.searchbox.novel.shelf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.novelaarmerge.R;
import com.lanmelor.ShadowConfig;

public class ShadowLayout extends LinearLayout {
    public Paint shadowPaint;
    public Paint bgPaint;

    public int shadowColor = 0;
    /**
     * left
     */
    public boolean autoPaddingLeft = true;
    /**
     * right
     */
    public boolean autoPaddingRight = true;
    /**
     * top
     */
    public boolean autoPaddingTop = true;
    /**
     * bottom
     */
    public boolean autoPaddingBottom = true;

    public float shadowRadius = 0;//圆角
    public float blurRadius = 0;

    public float xOffset = 0;
    public float yOffset = 0;

    public int bgColor = 0;

    /**
     * Computed once in the three-argument constructor and reused by onDraw to place both
     * rectangles.
     */
    public int paddingLeft = 0, paddingRight = 0, paddingTop = 0, paddingBottom = 0;

    /**
     * Overwritten from the measured size at the start of every onDraw.
     */
    public float measuredWidth, measuredHeight;

    public ShadowConfig shadowConfig = new DefaultShadowConfig();

    public ShadowLayout(Context context) {
        super(context, null);

        shadowPaint = new Paint();
        bgPaint = new Paint();
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        shadowPaint = new Paint();
        bgPaint = new Paint();

        // software layer so that the blur mask filter is drawn
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // the layout paints its shadow and background itself (onDraw)
        setWillNotDraw(false);

        //get layout's properties
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = ta.getColor(R.styleable.ShadowLayout_shadowColor,0);
        blurRadius = ta.getDimension(R.styleable.ShadowLayout_blurRadius, 0);
        shadowRadius = ta.getDimension(R.styleable.ShadowLayout_shadowRadius,0);
        boolean hasEffect = ta.getBoolean(R.styleable.ShadowLayout_hasEffect,false);

        xOffset = ta.getDimension(R.styleable.ShadowLayout_xOffset,0);
        yOffset = ta.getDimension(R.styleable.ShadowLayout_yOffset,0);
        bgColor = ta.getColor(R.styleable.ShadowLayout_bgColor,0);
        ta.recycle();

        // Negative radii from XML are turned into their magnitudes, so the blur and corner math
        // below work with non-negative values.
        shadowRadius = shadowRadius >= 0 ? shadowRadius : -shadowRadius;
        blurRadius = blurRadius >= 0 ? blurRadius : -blurRadius;
        // Padding goes only on the side the offset pushes toward, with fractions truncated by the
        // int cast. For example, blurRadius 10 with xOffset 4 gives paddingRight 14 and
        // paddingLeft 0; xOffset -4 gives paddingLeft 14; xOffset 0 gives 10 on both sides.
        if(xOffset > 0) {
            paddingRight = (int)(blurRadius + Math.abs(xOffset));
        }else if(xOffset == 0){
            paddingLeft = autoPaddingLeft ? (int)blurRadius : 0;
            paddingRight = autoPaddingRight ? (int)blurRadius : 0;
        }else{
            paddingLeft = (int)(blurRadius + Math.abs(xOffset));
        }

        // The same rule applies vertically: a positive yOffset pads the bottom, a negative one
        // pads the top, and zero pads both sides by blurRadius.
        if (yOffset > 0) {
            paddingBottom = (int)(blurRadius + Math.abs(yOffset));
        }else if(yOffset == 0){
            paddingTop = autoPaddingTop ? (int)blurRadius : 0;
            paddingBottom = autoPaddingBottom ? (int)blurRadius : 0;
        }else{
            paddingTop = (int)(blurRadius + Math.abs(yOffset));
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        float startX, endX, startY, endY;
        // Trace for a 100x50 view with blurRadius 10, xOffset 4 and yOffset 0: paddingRight is 14
        // and top and bottom are 10, so the shadow spans x 24..90 and y 10..40.
        if(xOffset == 0){
            startX = paddingRight;
            endX = measuredWidth - blurRadius;
        }else{
            startX = paddingRight + blurRadius ;
            endX = measuredWidth - paddingLeft - blurRadius;
        }
        if(yOffset == 0){
            startY = paddingBottom;
            endY = measuredHeight - blurRadius;
        }else{
            startY = paddingBottom + blurRadius;
            endY = measuredHeight - paddingTop - blurRadius;
        }

        // A mask filter is set only for a positive blur, so with blur 0 the shadow has hard edges;
        // once set, the filter stays on the paint across draws.
        if (blurRadius > 0) {
            BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            shadowPaint.setMaskFilter(filter);
        }
        shadowPaint.setColor(shadowColor);

        shadowPaint.setAntiAlias(true);

        RectF oval2 = new RectF(startX, startY, endX, endY);
        // The background covers the content area inside the padding; with the trace above it is
        // (0, 10, 86, 40).
        RectF rectF = new RectF(paddingLeft, paddingTop, measuredWidth - paddingRight, measuredHeight - paddingBottom);
        // A zero corner radius selects plain rectangles; otherwise both shapes use shadowRadius
        // for both corner axes.
        if (shadowRadius == 0) {
            canvas.drawRect(oval2, shadowPaint);
        } else {
            canvas.drawRoundRect(oval2, shadowRadius, shadowRadius, shadowPaint);
        }
        // The background is painted after the shadow, so it covers the part where the two overlap.
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        if (shadowRadius == 0) {
            canvas.drawRect(rectF, bgPaint);
        } else {
            canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, bgPaint);
        }

        // LinearLayout's own drawing comes after both shapes, and dispatchDraw draws the children
        // later, so they appear on top.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public ShadowConfig getShadowConfig() {
        return shadowConfig;
    }

    /**
     * An empty implementation returned by getShadowConfig; it adds no behavior of its own.
     */
    public class DefaultShadowConfig implements ShadowConfig {

    }
}

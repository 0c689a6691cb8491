/*
 * Draws a rounded rectangle or circle, filled with a solid colour or a horizontal gradient, under
 * a drop shadow produced by a Paint shadow layer. A Builder, or fromAttributes reading XML styled
 * attributes, collects shape, colours, radii and offsets and passes them to the constructor, which
 * prepares the shadow and fill paints. setBounds must run before draw, because it computes the
 * inset rectangle that draw uses. The static apply helpers build a drawable, switch the view to a
 * software layer and set the drawable as its background.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.hz.lib.xui.R;
import com.hz.lib.xutil.resources.ResUtils;

public class ShadowDrawable extends Drawable {
    /**
     * Mutable builder whose defaults give a transparent fill (single colour 0), a rectangle,
     * corner radius 10, shadow radius 16 and no offset.
     */
    public static class Builder {
        public static final int DEFAULT_SHADOW_COLOR= Color.parseColor("#4d000000");

        public int shapeType =SHAPE_RECT;
        public int[] colors=new int[1];
        public int shapeRadius=10;
        public int shadowColor= Builder.DEFAULT_SHADOW_COLOR;
        public int shadowRadius=16;
        public int offsetX =0;
        public int offsetY=0;

        public Builder() {
            colors[0]=0;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(shapeType,colors,shapeRadius,shadowColor,shadowRadius, offsetX,offsetY);
        }
        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }
        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }
        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }
        /**
         * Writes into the existing colors array, so if setColors ran earlier with a longer array
         * only its first entry changes and the gradient remains.
         */
        public Builder setSingleColor(int color) {
            this.colors[0]=color;
            return this;
        }
        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }
        public Builder setShapeType(int shapeType) {
            this.shapeType = shapeType;
            return this;
        }
        /**
         * The array is stored as given and the built drawable keeps the same reference; a length
         * above one makes draw use a gradient.
         */
        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }
    }
    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_CIRCLE = 1;

    public RectF bounds;
    public int shapeType;
    public int[] colors;
    public int shapeRadius;
    public int shadowRadius;
    public int offsetX;
    public int offsetY;
    public Paint shadowPaint;
    public Paint fillPaint;

    /**
     * Reads the ShadowDrawable styled attributes, falling back to library dimension and colour
     * resources, and builds a drawable from them.
     */
    public static ShadowDrawable fromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowDrawable);
        int shadowRadius = a.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_shadowRadius, ResUtils.getDimensionPixelSize(R.dimen.default_sd_shadow_radius));
        int shadowColor = a.getColor(R.styleable.ShadowDrawable_sd_shadowColor, Builder.DEFAULT_SHADOW_COLOR);
        int shapeType = a.getInt(R.styleable.ShadowDrawable_sd_shapeType, ShadowDrawable.SHAPE_RECT);
        int shapeRadius = a.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_shapeRadius, ResUtils.getDimensionPixelSize(R.dimen.default_sd_shape_radius));
        int offsetX = a.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_offsetX, 0);
        int offsetY = a.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_offsetY, 0);
        int bgColor = a.getColor(R.styleable.ShadowDrawable_sd_bgColor, ResUtils.getColor(R.color.xui_config_color_white));
        // -1 marks the second background colour as absent; because -1 is also opaque white as an
        // ARGB int, a white second colour yields a single-colour fill.
        int secondBgColor = a.getColor(R.styleable.ShadowDrawable_sd_secondBgColor, -1);
        // Recycled once every value sits in a local, since a TypedArray must not be used after
        // recycling.
        a.recycle();
        Builder b = new Builder()
                .setShapeType(shapeType)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY);
        if (secondBgColor != -1) {
            b.setColors(new int[]{bgColor, secondBgColor});
        } else {
            b.setSingleColor(bgColor);
        }
        return b.build();
    }

    public static void applyBackground(View view, Drawable background) {
        // A software layer lets the paint's shadow layer render, which hardware acceleration does
        // not draw for shapes on older API levels.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, background);
    }

    /**
     * Keeps the builder's rectangle shape and transparent single-colour fill.
     */
    public static void applyShadow(View view, int shapeRadius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable sd = new Builder().setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(dx)
                .setOffsetY(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, sd);
    }

    /**
     * The colors array becomes a left-to-right gradient when it holds more than one entry.
     */
    public static void applyGradientShadow(View view, int[] colors, int shapeRadius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable sd = new Builder().setColors(colors).setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(dx)
                .setOffsetY(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, sd);
    }

    public static void applySolidShadow(View view, int color, int shapeRadius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable sd = new Builder().setSingleColor(color).setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(dx)
                .setOffsetY(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, sd);
    }

    /**
     * The only apply helper that sets the shape type, so the only one that can produce a circle.
     */
    public static void applyShadowFull(View view, int shapeType, int color, int shapeRadius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable sd = new Builder().setShapeType(shapeType).setSingleColor(color).setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(dx)
                .setOffsetY(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, sd);
    }

    public ShadowDrawable(int shapeType, int[] colors, int shapeRadius,
                           int shadowColor, int shadowRadius, int dx, int dy) {
        this.shapeType = shapeType;
        this.colors = colors;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = dx;
        this.offsetY = dy;

        // shadowColor is used only here and is not kept in a field.
        shadowPaint = new Paint();
        // The paint itself is transparent, so its pass contributes only the shadow layer blurred
        // by shadowRadius and shifted by dx and dy.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Null colors leaves fillPaint unchanged, which by Paint default is opaque black.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Horizontal gradient from the left to the right edge, with null positions
                // spreading the colours evenly; a new shader is built on every draw.
                Shader shader = new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP);
                fillPaint.setShader(shader);
            }
        }
        // The shadow pass goes first so the fill lands on top; bounds is the inset rectangle from
        // setBounds and is null before that call.
        if (shapeType == SHAPE_RECT) {
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, fillPaint);
        } else {
            // The radius is half the shorter side: inset bounds of 168 by 68 give 34.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // For example, bounds (0, 0, 200, 100) with shadowRadius 16, offsetX 4 and offsetY 6 give
        // (12, 10, 180, 78).
        super.setBounds(left, top, right, bottom);
        // Inset by the shadow radius and shift against the offset so the shadow stays inside the bounds
        bounds = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY, right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes the alpha; fillPaint is left unchanged.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // As with alpha, the filter reaches the shadow but not the fill.
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Paints a filled circle at the view's centre whose radius grows and whose alpha falls with
 * widget.ob(). It animates one float from 0 to 1 under getPropertyName(). The centre comes from
 * onSizeChanged, which must run before draw for the circle to sit in the middle. The colour comes
 * from the JSON backgroundColor attribute.
 */
package com.lanmelor;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.ox.ox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CircleRippleAnimation extends BaseAnimator {
    public static final int RIPPLE_COLOR = Color.parseColor("#7ed321");
    public int color;

    public int centerX, centerY;
    public Paint paint;

    public CircleRippleAnimation(ox target, JSONObject json) {
        super(target, json);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValuesHolders() {
        PropertyValuesHolder progress = PropertyValuesHolder.ofFloat(getPropertyName(), 0.0f, 1.0f);
        List<PropertyValuesHolder> result = new ArrayList<>();
        result.add(progress);
        return result;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // Nothing is drawn while the value is zero or negative.
            if (widget.ob() > 0) {
                paint.setColor(color);
                // fades out as the ripple grows
                paint.setAlpha((int) ((1 - widget.ob()) * 255));
                ((ViewGroup) widget.kk().getParent()).setClipChildren(true);
                // The radius is twice the shorter half-side: a 200x100 view gives centre (100,50)
                // and min 50, so at 0.5 the radius is 50.
                canvas.drawCircle(centerX, centerY,
                        Math.min(centerX, centerY) * 2 * widget.ob(), paint);
            }
        } catch (Throwable e) {
            // Any failure, such as a parent that is not a ViewGroup, skips this frame without
            // rethrowing.
            e.getMessage();
        }
    }

    @Override
    public void parseAttributes() {
        color = ColorParser.parseColor(json.optString("backgroundColor"), RIPPLE_COLOR);
    }
}

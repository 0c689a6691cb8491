/*
 * Animates a reveal by erasing the part of a widget's view that is not yet shown. The animated
 * property runs from the configured start value to 1. Each draw scales the captured width and
 * height by widget.t() and erases the remainder with a CLEAR paint. The erased region is a strip
 * along one edge, or for "center" everything outside a growing circle.
 */
package com.lanmelor;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RevealMaskView extends BaseAnimator {

    public String direction;
    public float startValue;

    // View size, captured once from the first positive values
    public float width, height;
    /**
     * These flags make only the first positive size count, so later resizes are ignored.
     */
    public boolean widthPending = true, heightPending = true;

    public Paint paint;
    public PorterDuffXfermode clearXfermode;
    public Path circlePath, rightHalfPath, rectPath;

    public RevealMaskView(com.bytedance.adsdk.ugeno.ox.ox widget, JSONObject json) {
        super(widget, json);
        
        Paint paint = new Paint();
        this.paint = paint;
        
        paint.setAntiAlias(true);
        
        // Giving the view its own hardware layer makes the CLEAR draws erase to transparent within
        // that layer.
        widget.kk().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.circlePath = new Path();
        this.rightHalfPath = new Path();
        this.rectPath = new Path();
    }

    @Override
    public void parseAttributes() {
        // If the attributes are missing, the animation starts at 0 and the direction is "center".
        this.startValue = (float) this.json.optDouble("start", 0.0d);
        this.direction = this.json.optString("direction", "center");
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValuesHolders() {
        PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(getPropertyName(), this.startValue, 1.0f);
        List<PropertyValuesHolder> list = new ArrayList<>();
        list.add(ofFloat);
        return list;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Each axis latches on its own. For example, calls with (0, 300) and then (200, 400) leave
        // the width at 200 and the height at 300.
        if (w > 0 && this.widthPending) {
            this.width = (float) w;
            this.widthPending = false;
        }
        if (h > 0 && this.heightPending) {
            this.height = (float) h;
            this.heightPending = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // At zero or below nothing is erased. The int casts truncate, so with a width of 200 and a
        // value of 0.25 the progressWidth is 50.
        if (this.widget.t() > 0.0f) {
            int progressWidth = (int) (this.width * this.widget.t());
            int progressHeight = (int) (this.height * this.widget.t());

            // Clears the still hidden part of the view
            this.paint.setXfermode(this.clearXfermode);

            String dir = this.direction;
            // A direction outside these five cases erases nothing. With a width of 200 and a
            // progressWidth of 50, "right" clears x 50 to 200 so the left 50 px show, and "left"
            // clears x 0 to 150 so the right 50 px show.
            switch (dir) {
                case "bottom":
                    canvas.drawRect(0.0f, (float) progressHeight, this.width, this.height, this.paint);
                    break;
                case "center":
                    this.circlePath.reset();
                    this.rightHalfPath.reset();
                    this.rectPath.reset();

                    // The circle radius follows the width fraction, and the two halves minus the
                    // circle are erased, so only the circle's interior stays visible as it grows.
                    this.circlePath.addCircle(this.width / 2.0f, this.height / 2.0f, (float) progressWidth, Path.Direction.CW);
                    this.rightHalfPath.addRect(this.width / 2.0f, 0.0f, this.width, this.height, Path.Direction.CW);
                    this.rightHalfPath.op(this.circlePath, Path.Op.DIFFERENCE);

                    this.rectPath.addRect(0.0f, 0.0f, this.width / 2.0f, this.height, Path.Direction.CW);
                    this.rectPath.op(this.circlePath, Path.Op.DIFFERENCE);

                    canvas.drawPath(this.rightHalfPath, this.paint);
                    canvas.drawPath(this.rectPath, this.paint);
                    break;
                case "left":
                    canvas.drawRect(0.0f, 0.0f, this.width - ((float) progressWidth), this.height, this.paint);
                    break;
                case "right":
                    canvas.drawRect((float) progressWidth, 0.0f, this.width, this.height, this.paint);
                    break;
                case "top":
                    canvas.drawRect(0.0f, 0.0f, this.width, this.height - ((float) progressHeight), this.paint);
                    break;
            }
        }
    }
}

package com.lanmelor;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base of the ugeno template's drawn effects (shine, ripple, reveal): the component it draws on,
 * the effect's settings from the template, the property holders that run its progress, and the
 * size and draw hooks the component's animator controller forwards.
 */
public class BaseAnimator {
    /** The component the effect draws on: its view, corner radius and effect progress. */
    public com.bytedance.adsdk.ugeno.ox.ox widget;
    /** The effect's settings from the template; never null. */
    public JSONObject json;

    public BaseAnimator() {
        this(null, null);
    }

    public BaseAnimator(com.bytedance.adsdk.ugeno.ox.ox widget, JSONObject json) {
        this.widget = widget;
        this.json = json != null ? json : new JSONObject();
    }

    /** The view property the effect's progress runs on: the effect's type in the template. */
    public String getPropertyName() {
        return json.optString("type");
    }

    /** Reads the effect's settings from json; runs before the holders are built. */
    public void parseAttributes() {
    }

    public List<PropertyValuesHolder> createPropertyValuesHolders() {
        return new ArrayList<>();
    }

    /** The holders the controller adds to the component's animator, after the settings are read. */
    public List<PropertyValuesHolder> getShapeValues() {
        parseAttributes();
        return createPropertyValuesHolders();
    }

    public void onSizeChanged(int w, int h) {
    }

    public void setSize(int w, int h) {
        onSizeChanged(w, h);
    }

    public void onDraw(Canvas canvas) {
    }

    public void draw(Canvas canvas) {
        onDraw(canvas);
    }
}

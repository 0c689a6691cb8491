package com.lanmelor;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the property holders of one animated property of a ugeno component from its keyframes in
 * the template (fraction to value text): a first keyframe from the component's current value, then
 * one per entry, run on the view property of the property's type.
 */
public class PropertyHolderFactory {
    public Context mContext;
    /** The component whose current values the first keyframe takes. */
    public com.bytedance.adsdk.ugeno.ox.ox style;
    /** The property's key in the template. */
    public String propertyName;
    /** The property of that key, or null when the key names none. */
    public com.bytedance.adsdk.ugeno.d.p property;
    public Map<Float, String> keyValues;
    public List<Keyframe> keyframes = new ArrayList<>();
    public final List<PropertyValuesHolder> holders = new ArrayList<>();

    public PropertyHolderFactory() {
    }

    public PropertyHolderFactory(Context context, com.bytedance.adsdk.ugeno.ox.ox view, String propertyName, Map<Float, String> keyValues) {
        this.mContext = context;
        this.style = view;
        this.propertyName = propertyName;
        this.keyValues = keyValues;
        for (com.bytedance.adsdk.ugeno.d.p type : com.bytedance.adsdk.ugeno.d.p.values()) {
            if (type.dq().equals(propertyName)) {
                this.property = type;
            }
        }
    }

    /** Adds the keyframe at fraction 0. */
    public void addStartKeyframe() {
    }

    public void addKeyframe(float fraction, String value) {
    }

    public TypeEvaluator createEvaluator() {
        return null;
    }

    /** The holders for the component's animator; none when the key names no property. */
    public List<PropertyValuesHolder> getPropertyValuesHolders() {
        if (property == null) {
            return new ArrayList<>();
        }
        keyframes.clear();
        addStartKeyframe();
        if (keyValues != null) {
            for (Map.Entry<Float, String> entry : keyValues.entrySet()) {
                addKeyframe(entry.getKey(), entry.getValue());
            }
        }
        return buildHolders();
    }

    public void clearHolders() {
        holders.clear();
    }

    /** One holder on the view property over the keyframes, with the evaluator when there is one. */
    public List<PropertyValuesHolder> buildHolders() {
        clearHolders();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(property.d(), keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }
}

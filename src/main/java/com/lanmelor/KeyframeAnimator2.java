/*
 * Builds paired X and Y keyframe animations for the translate and scale properties. X keyframes go
 * into the inherited keyframes list and Y keyframes into yKeyframes. addStartKeyframe seeds
 * fraction 0 from the view's current style values, and addKeyframe appends one pair for each JSON
 * "[x, y]" value. buildHolders then turns each list into a PropertyValuesHolder named after the
 * property with an X or Y suffix, and both holders use a FloatEvaluator.
 */
package com.lanmelor;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class KeyframeAnimator2 extends PropertyHolderFactory {

    /**
     * Stays index-aligned with the X list, because every method here appends to both lists
     * together or to neither.
     */
    public List<Keyframe> yKeyframes = new ArrayList<>();

    public KeyframeAnimator2(Context context, com.bytedance.adsdk.ugeno.ox.ox view, String type, Map<Float, String> keyValues) {
        super(context, view, type, keyValues);
    }

    @Override
    public void addStartKeyframe() {
        Keyframe xKeyframe = null;
        Keyframe yKeyframe = null;
        // Any other property adds no start keyframe, which leaves both lists unchanged.
        switch (property) {
            case TRANSLATE:
                xKeyframe = Keyframe.ofFloat(0, style.ig());
                yKeyframe = Keyframe.ofFloat(0, style.mp());
                break;

            case SCALE:
                xKeyframe = Keyframe.ofFloat(0, style.q());
                yKeyframe = Keyframe.ofFloat(0, style.jy());
                break;
        }

        if (xKeyframe != null) {
            keyframes.add(xKeyframe);
        }
        if (yKeyframe != null) {
            yKeyframes.add(yKeyframe);
        }
    }

    @Override
    public List<PropertyValuesHolder> buildHolders() {
        String propertyName = property.d();
        clearHolders();

        // Each list becomes its own holder, so X and Y animate independently at the same
        // fractions.
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe(propertyName + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(xHolder);

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(propertyName + "Y", yKeyframes.toArray(new Keyframe[0]));
        holders.add(yHolder);

        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            xHolder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }

        return holders;
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(value);
            // A value that does not have exactly two elements, such as [1] or [1,2,3], is skipped
            // and adds no keyframe.
            if (jsonArray.length() != 2) {
                return;
            }

            // optDouble yields NaN for an entry that is missing or not numeric, and that NaN is
            // stored as it is.
            float x = (float) jsonArray.optDouble(0);
            float y = (float) jsonArray.optDouble(1);

            // Translate values are dp and are converted to pixels, while scale values are used as
            // given. At density 2, [10, 5] becomes 20.5 and 10.5, because dpToPx adds 0.5.
            if (property == com.bytedance.adsdk.ugeno.d.p.TRANSLATE) {
                x = ViewUtils2.dpToPx(mContext, x);
                y = ViewUtils2.dpToPx(mContext, y);
            }

            Keyframe xKeyframe = Keyframe.ofFloat(fraction, x);
            keyframes.add(xKeyframe);
            Keyframe yKeyframe = Keyframe.ofFloat(fraction, y);
            yKeyframes.add(yKeyframe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}

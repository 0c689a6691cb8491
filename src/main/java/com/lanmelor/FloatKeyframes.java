/*
 * Builds float keyframes for one animated view property on top of PropertyHolderFactory, whose
 * inherited fields supply the property, style, context and keyframe list. The start frame takes
 * the property's current style value. Later frames parse strings from the offset map, converting
 * them from px to dp for translations and border radius. A FloatEvaluator then interpolates
 * between neighbouring frames.
 */
package com.lanmelor;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.p;
import com.bytedance.adsdk.ugeno.ox.ox;

import java.util.TreeMap;

public class FloatKeyframes extends PropertyHolderFactory{
    public FloatKeyframes(Context context, ox view, String propertyName, TreeMap<Float, String> offsetMap) {
        super(context, view, propertyName, offsetMap);
    }

    @Override
    public void addStartKeyframe() {
        float value;
        // Each listed property reads its matching current style value, and any other property
        // starts from 0f.
        switch (property) {
            case TRANSLATE_X:
                value = style.ig();
                break;
            case TRANSLATE_Y:
                value = style.mp();
                break;
            case SCALE_X:
                value = style.q();
                break;
            case SCALE_Y:
                value = style.jy();
                break;
            case ROTATE_X:
                value = style.f();
                break;
            case ROTATE_Y:
                value = style.fw();
                break;
            case ROTATE_Z:
                value = style.cd();
                break;
            case ALPHA:
                value = style.gh();
                break;
            case BORDER_RADIUS:
                value = style.r();
                break;
            default:
                value = 0f;
                break;
        }
        // A fraction of 0f pins this frame to the start of the animation.
        Keyframe keyframe = Keyframe.ofFloat(0f, value);
        keyframes.add(keyframe);
    }

    @Override
    public void addKeyframe(float offset, String value) {
        float currentValue = 0f;
        // 如果属性名字是 translate_* 或者属性是圆角,要转一下 pxToDp
        if(propertyName.startsWith(p.TRANSLATE.dq())
                || property == p.BORDER_RADIUS){
            // The prefix check on the name covers every translate_* property, while border radius
            // is matched on the parsed property itself; parseFloat is given 0f as its fallback.
            currentValue = ViewUtils2.pxToDp(mContext, ValueParser.parseFloat(value, 0f));
        }else{
            currentValue = ValueParser.parseFloat(value, 0f);
        }
        // offset is used directly as the keyframe fraction, which Keyframe expects in the 0 to 1
        // range.
        Keyframe keyframe = Keyframe.ofFloat(offset, currentValue);
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        // Interpolates linearly between frames; halfway from 0 to 10 gives 5.
        return new FloatEvaluator();
    }
}

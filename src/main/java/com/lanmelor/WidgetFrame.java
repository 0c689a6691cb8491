/*
 * Holds one keyframe's position and bounds for motion interpolation. setup copies easing,
 * rotation, visibility and custom attributes from a state frame, and setBounds fills in the
 * geometry. getValues, getPos and computeCenter read that geometry through integer masks. Frames
 * sort by position, and diff marks which properties change on the way to an end frame.
 */
package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Set;

import androidx.constraintlayout.core.motion.CustomAttribute;
import androidx.constraintlayout.core.motion.CustomAttribute.AttributeType;
import motion.core.state.frame.MotionAttributes;
import motion.core.state.frame.WidgetState;

public class WidgetFrame implements Comparable {
    /**
     * The order matches the indices that getValues accepts in a mask: 0 is position, and so on up
     * to 5 for pathRotate.
     */
    public static String[] PROPERTY_NAMES = {
        "position",
        "x",
        "y",
        "width",
        "height",
        "pathRotate"
    };
    public int visibility = 0;
    public float pathRotate = Float.NaN;
    public float position;
    public float alpha;
    public float height;
    public float width;
    public float y;
    public float x;
    public int easingType = MotionDefaults.EASING_TYPE;
    public int cycles = 0;
    public Easing spline;
    public LinkedHashMap<String, CustomAttribute> customAttributes = new LinkedHashMap<>();
    public double[] splineValues = new double[18];
    public double[] splineVelocities = new double[18];

    /**
     * Adds every custom attribute whose type is not STRING_TYPE. An existing entry with the same
     * key is replaced, and entries with other keys are kept.
     */
    public void setup(WidgetState.Frame keyframes) {
        spline = Easing.create(keyframes.motion.easing);
        MotionAttributes attrs = keyframes.motion;
        easingType = attrs.easingType;
        pathRotate = attrs.pathRotate;
        visibility = attrs.visibility;
        float framePosition1 = keyframes.widget.position;
        Set<String> customAttrSet = keyframes.customAttributes.keySet();

        for (String key : customAttrSet) {
            CustomAttribute attr = keyframes.customAttributes.get(key);
            if (attr.getType() == AttributeType.STRING_TYPE) continue;
            customAttributes.put(key, attr);
        }
    }

    public void setBounds(float left, float top, float width, float height) {
        this.x = left;
        this.y = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Two NaN values count as equal, and one NaN against a number counts as different. Otherwise
     * the values must differ by more than EPSILON, so 1.0 and 1.0000005 count as the same.
     */
    public final boolean isDifferent(float a, float b) {
        if (Float.isNaN(a) || Float.isNaN(b)) {
            return Float.isNaN(a) != Float.isNaN(b);
        }
        return Math.abs(a - b) > EPSILON;
    }

    private static final float EPSILON = 1e-06f;

    /**
     * Packs the selected properties into the front of values in mask order and skips indices of 6
     * or more; mask {1, 3, 7} writes x to values[0] and width to values[1].
     */
    public void getValues(double[] values,int [] mask) {
        float[] v = {
            position,
            x,
            y,
            width,
            height,
            pathRotate,
        };

        int count = 0;
        for (int i = 0; i < mask.length; i++) {
            if (mask[i] < 6) {
                values[count++] = v[mask[i]];
            }
        }
    }

    @Override
    public int compareTo(Object o) {
        WidgetFrame f = (WidgetFrame) o;
        return Float.compare(position, f.position);
    }

    // mask entries: 1 = x, 2 = y, 3 = width, 4 = height
    public void getPos(float position, float position2, float[] mPoints, int[] mask, double[] type, double[] mSlopeValues) {
        // Starts from zero rather than the frame's own bounds, so any property missing from the
        // mask counts as 0; a later mask entry for the same property overrides an earlier one.
        float x = 0, y = 0, width = 0, height = 0;
        for (int i = 0; i < mask.length; i++) {
            float value = (float) type[i];
            double dValue =  mSlopeValues[i];
            switch (mask[i]) {
                case 1: {
                    x = value;
                } break;
                case 2: {
                    y = value;
                } break;
                case 3: {
                    width = value;
                } break;
                case 4: {
                    height = value;
                };
            }
        }
        float curveWidth = x - width * 0 / 2;
        float curveHeight = y - height * 0 / 2;
        // These terms reduce to x + width * position, so x 10, width 20 and position 0.5 give 20.
        // The second point likewise becomes y + height * position2.
        mPoints[0] = (curveWidth + width * 1) * position + (1.0f - position) * curveWidth + 0;
        mPoints[1] = (curveHeight + height * 1) * position2 + (1.0f - position2) * curveHeight + 0;
    }

    // mask entries: 1 = x, 2 = y, 3 = width, 4 = height
    public void computeCenter(int[] mask, double[] deltaFrameFromTarget, float[] center, int floatType) {

        // Starts from the frame's own bounds, which the mask entries then override.
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        for (int i = 0; i < mask.length; i++) {
            float value = (float) deltaFrameFromTarget[i];
            switch (mask[i]) {
                case 1: {
                    x = value;
                } break;
                case 2: {
                    y = value;
                } break;
                case 3: {
                    width = value;
                } break;
                case 4: {
                    height = value;
                } break;

            }
        }
        // Writes the centre's x and y into two consecutive slots starting at floatType; x 10 and
        // width 20 give 20.
        center[floatType] = 0 + x + width / 2;
        center[floatType + 1] = 0 + y + height / 2;
    }

    /**
     * Flags are ORed in, so a property once marked as changing stays marked across calls, and
     * passing t forces the x and y flags on. mStopLogic needs at least five slots, in the order of
     * PROPERTY_NAMES.
     */
    public void diff(WidgetFrame end, boolean[] mStopLogic, String[] s, boolean t) {
        mStopLogic[0] |= isDifferent(position, end.position);
        mStopLogic[1] |= isDifferent(x, end.x) | t;
        mStopLogic[2] |= isDifferent(y, end.y) | t;
        mStopLogic[3] |= isDifferent(width, end.width);
        mStopLogic[4] |= isDifferent(height, end.height);
    }
}

/*
 * Holds the settings of one motion transition, read either from a Transition XML element or from
 * another descriptor. The XML constructor seeds duration and layout mode from the scene defaults,
 * then readAttributes overrides them with any attributes present. Along the way it registers each
 * start or end constraint set that is a layout resource in the scene's constraintSets. A
 * descriptor without a start constraint set is flagged anyStart.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import com.example.novelaarmerge.R;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import support.core.constraint.widget.LayoutConstraintSet;

public class TransitionDescriptor {

    private static final int DEFAULT_AUTO_TRANSITION = 0;

    /**
     * Markers stored in interpolatorType: -2 means interpolatorId names a resource, and -1 means a
     * plain string spec is kept in interpolatorName.
     */
    private static final int INTERPOLATOR_REFERENCE_ID = -2;
    private static final int INTERPOLATOR_UNDEFINED = -1;

    /**
     * Read from android:id, and -1 when that attribute is absent.
     */
    public int viewId = -1;

    /**
     * Set only by readAttributes, when no start constraint set id was read; the copying
     * constructor leaves it false.
     */
    public boolean anyStart = false;

    /** 链接到的约束源集ID。*/
    public int endConstraintSetId = -1;
    /**  链接到的约束源集ID。*/
    public int startConstraintSetId = -1;

    /**
     * Stays 0 unless the interpolator attribute supplies an integer or one of the two markers.
     */
    public int interpolatorType = 0;
    public int duration = 400;
    public float staggered = 0.f;

    public ArrayList<TransitionEntry> transitionList = new ArrayList<>();
    public int autoTransition = DEFAULT_AUTO_TRANSITION;

    public final MotionSceneInfo motionScene;
    public ArrayList<KeyFrame> elements = new ArrayList<>();
    public int pathMotionArc = -1;

    public String interpolatorName = null;
    public int interpolatorId = -1;
    public OnSwipeHandler touchHandler = null;
    public boolean transitionDisable = false;
    public int layoutDuringTransition = 0;
    public int transitionFlags = 0;

    public TransitionDescriptor(MotionSceneInfo motionScene, Context context, XmlPullParser xmlPullParser) {
        // Scene defaults are applied before obtainAttributes, so duration or
        // layoutDuringTransition attributes in the XML override them.
        duration = motionScene.defaultDuration;
        layoutDuringTransition = motionScene.defaultLayoutDuringTransition;
        this.motionScene = motionScene;
        obtainAttributes(motionScene, context, Xml.asAttributeSet(xmlPullParser));
    }

    /**
     * Copies timing, interpolator, motion arc and layout settings from mainTransition when given.
     * Constraint set ids, viewId, autoTransition, flags and the disable flag keep their defaults.
     * The elements list is shared by reference, not copied.
     */
    public TransitionDescriptor(MotionSceneInfo motionScene, TransitionDescriptor mainTransition) {
        this.motionScene = motionScene;
        if (mainTransition != null) {
            pathMotionArc = mainTransition.pathMotionArc;
            interpolatorType = mainTransition.interpolatorType;
            interpolatorName = mainTransition.interpolatorName;
            interpolatorId = mainTransition.interpolatorId;
            duration = mainTransition.duration;
            elements = mainTransition.elements;
            staggered = mainTransition.staggered;
            layoutDuringTransition = mainTransition.layoutDuringTransition;
        }
    }

    public final void obtainAttributes(MotionSceneInfo motionScene, Context context, AttributeSet attributeSet) {
        // The TypedArray is recycled right after reading, so readAttributes must not hold on to
        // it.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.Transition);
        readAttributes(motionScene, context, typedArray);
        typedArray.recycle();
    }

    public final void readAttributes(MotionSceneInfo motionScene, Context context, TypedArray typedArray) {
        int size = typedArray.getIndexCount();
        for (int index = 0; index < size; index++) {
            int attrId = typedArray.getIndex(index);
            // The resource type decides the handling: only a layout id is loaded into a new
            // LayoutConstraintSet and appended to the scene under that id; any other type only
            // records the id.
            if (attrId == R.styleable.Transition_constraintSetEnd) {
                endConstraintSetId = typedArray.getResourceId(attrId, endConstraintSetId);
                String type = context.getResources().getResourceTypeName(endConstraintSetId);
                if ("layout".equals(type)) {
                    LayoutConstraintSet constraintSet = new LayoutConstraintSet();
                    constraintSet.load(context, endConstraintSetId);
                    motionScene.constraintSets.append(endConstraintSetId, constraintSet);
                }
            } else if (attrId == R.styleable.Transition_constraintSetStart) {
                startConstraintSetId = typedArray.getResourceId(attrId, startConstraintSetId);
                String type = context.getResources().getResourceTypeName(startConstraintSetId);
                if ("layout".equals(type)) {
                    LayoutConstraintSet constraintSet = new LayoutConstraintSet();
                    constraintSet.load(context, startConstraintSetId);
                    motionScene.constraintSets.append(startConstraintSetId, constraintSet);
                }
            } else if (attrId == R.styleable.Transition_motionInterpolator) {
                TypedValue value = typedArray.peekValue(attrId);
                // A reference sets the -2 marker only when the id resolves. A string with '/'
                // after its first character is also taken as a resource reference. Any other
                // string is kept by name with the -1 marker. Remaining value types are read as an
                // integer interpolator type.
                if (value.type == TypedValue.TYPE_REFERENCE) {
                    interpolatorId = typedArray.getResourceId(attrId, -1);
                    if (interpolatorId != -1) {
                        interpolatorType = INTERPOLATOR_REFERENCE_ID;
                    }
                } else if (value.type == TypedValue.TYPE_STRING) {
                    interpolatorName = typedArray.getString(attrId);
                    if (interpolatorName.indexOf("/") > 0) {
                        interpolatorId = typedArray.getResourceId(attrId, -1);
                        interpolatorType = INTERPOLATOR_REFERENCE_ID;
                    } else {
                        interpolatorType = INTERPOLATOR_UNDEFINED;
                    }
                } else {
                    interpolatorType = typedArray.getInteger(attrId, interpolatorType);
                }
            } else if (attrId == R.styleable.Transition_duration) {
                duration = typedArray.getInt(attrId, duration);
            } else if (attrId == R.styleable.Transition_staggered) {
                staggered = typedArray.getFloat(attrId, staggered);
            } else if (attrId == R.styleable.Transition_autoTransition) {
                autoTransition = typedArray.getInteger(attrId, autoTransition);
            } else if (attrId == R.styleable.Transition_android_id) {
                viewId = typedArray.getResourceId(attrId, viewId);
            } else if (attrId == R.styleable.Transition_transitionDisable) {
                transitionDisable = typedArray.getBoolean(attrId, transitionDisable);
            } else if (attrId == R.styleable.Transition_pathMotionArc) {
                // These three fall back to fixed values (-1, 0, 0), unlike the earlier attributes,
                // which fall back to the current field value.
                pathMotionArc = typedArray.getInteger(attrId, -1);
            } else if (attrId == R.styleable.Transition_layoutDuringTransition) {
                layoutDuringTransition = typedArray.getInteger(attrId, 0);
            } else if (attrId == R.styleable.Transition_transitionFlags) {
                transitionFlags = typedArray.getInteger(attrId, 0);
            }
        }

        // Checked after the loop so it reflects the final start id, including a start attribute
        // that resolved to -1.
        if (startConstraintSetId == -1) {
            anyStart = true;
        }
    }

    /**
     * Reads the flag directly, so passing null throws NullPointerException.
     */
    public static boolean isAnyStart(TransitionDescriptor transitionDescriptor) {
        return transitionDescriptor.anyStart;
    }

    /**
     * Enabled unless the transitionDisable attribute was read as true.
     */
    public boolean isEnabled() {
        return !transitionDisable;
    }
}

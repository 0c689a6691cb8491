/*
 * Reads a state set's id and constraints resource id from the attributes at the parser's current
 * tag, and finds which of its held states contains a point. The constructor does not add anything
 * to mStates; findStateAt scans whatever states the list holds, in list order.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class ConstraintStateSet {
    public ArrayList<ConstraintState> mStates = new ArrayList<>();

    // A stateSetId is for this stateSet
    public int mId;
    /**
     * Stays -1 until a constraints attribute is read, and serves as the fallback passed to
     * getResourceId.
     */
    public int mConstraintsId = -1;

    /**
     * Load a set of states from an xml resource
     * @param context
     * @param parser
     */
    public ConstraintStateSet(Context context, XmlPullParser parser) {

        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                com.example.novelaarmerge.R.styleable.State);
        final int indexCount = a.getIndexCount();

        for (int j = 0; j < indexCount; j++) {
            final int attr = a.getIndex(j);

            if (attr == com.example.novelaarmerge.R.styleable.State_android_id) {
                // The current field value is the fallback, so an unresolvable id leaves mId at 0.
                mId = a.getResourceId(attr, mId);
            } else if (attr == com.example.novelaarmerge.R.styleable.State_constraints) {
                mConstraintsId = a.getResourceId(attr, mConstraintsId);
                String layoutType = context.getResources().getResourceTypeName(mConstraintsId);
                context.getResources().getResourceName(mConstraintsId);

                "layout".equals(layoutType);
            }
        }
        // Hands the TypedArray back to the framework; it must not be read after this.
        a.recycle();
    }

    /**
     * Returns the index of the first state whose contains(x, y) is true, so the earlier state wins
     * where two overlap; returns -1 when none match or the list is empty.
     */
    public int findStateAt(float x, float y) {
        for(int i = 0; i < mStates.size(); i++) {
            ConstraintState state = mStates.get(i);
            if(state.contains(x,y)) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Constraint widget that keeps its children in an array that doubles when it is full, with
 * childCount marking how many slots are in use.
 */
package com.lanmelor;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Widget holding a growable list of child widgets.
 */
public class MultiChildNode extends ConstraintWidget implements ResultCallback3 {

    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void onResult(ResultPayload group) {
    }

    public void clearChildren() {
        childCount = 0;
        Arrays.fill(children, null);
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        MultiChildNode source = (MultiChildNode) src;
        // Rebuilds the child list from the source through map, so the copy points at the mapped
        // widgets; a child missing from map comes back as null and addChild skips it.
        childCount = 0;
        int mChildrenSize = source.childCount;
        for (int i = 0; i < mChildrenSize; i++) {
            this.addChild(map.get(source.children[i]));
        }
    }

    public void addChild(ConstraintWidget widget) {
        if (widget != this && widget != null) {
            // Starting from 4 slots, the fifth add grows the array to 8 and the ninth to 16; null
            // and self are never added.
            if (childCount + 1 > children.length) {
                children = Arrays.copyOf(children, children.length * 2);
            }
            children[childCount] = widget;
            childCount++;
        }
    }
}

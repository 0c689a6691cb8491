package com.lanmelor;

import android.view.MotionEvent;

public class PointerIndexHelper {

    /**
     * The index of the pointer a pointer-down/up action refers to.
     */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}

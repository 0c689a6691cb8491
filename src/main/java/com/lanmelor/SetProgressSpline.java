/*
 * Applies the evaluated spline value as progress: MotionLayout views directly, other views through
 * a reflected public setProgress(float). Once the lookup fails, setProgressMissing makes later
 * calls return false without trying reflection again.
 */
package com.lanmelor;

import android.util.Log;
import android.view.View;

import androidx.novel.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SetProgressSpline extends WaveSplineSet {

    public boolean setProgressMissing = false;

    @Override
    public boolean computeValue(View view, float value, long viewTime, MatrixCache keyCache) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(evaluate(value, viewTime, view, keyCache));
        } else {
            if (setProgressMissing) {
                return false;
            }
            Method method = null;
            try {
                // getMethod finds only public methods, inherited ones included, taking one float.
                method = view.getClass().getMethod("setProgress", float.class);
            } catch (NoSuchMethodException e) {
                setProgressMissing = true;
            }
            if (method != null) {
                try {
                    method.invoke(view, evaluate(value, viewTime, view, keyCache));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Invocation failures are logged, not thrown, and the result still reflects
                    // isRunning.
                    Log.e("SplineSet", "unable to setProgress", e);
                }
            }
        }
        return isRunning;
    }

}

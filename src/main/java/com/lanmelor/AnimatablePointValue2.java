package com.lanmelor;

/** Written from its callers. */

public interface AnimatablePointValue2<T, U> {
    default boolean isStatic() {
        return false;
    }

    default com.lanmelor.AnimatablePointValue2.Keyframes getKeyframes() {
        return null;
    }

    com.lanmelor.KeyframeAnimation<android.graphics.PointF, android.graphics.PointF> createAnimation();

    public static class Keyframes {
        public static com.lanmelor.AnimatablePointValue2.Keyframes.Get get(int arg0) {
            return null;
        }

        public static class Get {
            public static android.graphics.PointF startValue;
        }

    }

}

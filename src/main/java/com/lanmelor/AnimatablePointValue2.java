package com.lanmelor;

/** Written from its callers. */

public class AnimatablePointValue2<T, U> {
    public boolean isStatic() {
        return false;
    }

    public com.lanmelor.AnimatablePointValue2.Keyframes getKeyframes() {
        return null;
    }

    public static class Keyframes {
        public static com.lanmelor.AnimatablePointValue2.Keyframes.Get get(int arg0) {
            return null;
        }

        public static class Get {
            public static android.graphics.PointF startValue;
        }

    }

}

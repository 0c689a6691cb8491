package com.lanmelor;

/** Written from its callers. */

public class PathKeyframeAnimator2 {
    public boolean isStatic() {
        return false;
    }

    public com.lanmelor.PathKeyframeAnimator2.Keyframes getKeyframes() {
        return null;
    }

    public static class Keyframes {
        public static com.lanmelor.PathKeyframeAnimator2.Keyframes.Get get(int arg0) {
            return null;
        }

        public static class Get {
            public static com.lanmelor.PathKeyframeAnimator2.Keyframes.Get.StartValue startValue;
            public static class StartValue {
                public boolean equals(float arg0, float arg1) {
                    return false;
                }

            }

        }

    }

}

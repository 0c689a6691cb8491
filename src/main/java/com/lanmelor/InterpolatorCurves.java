/*
 * Holds shared easing curves as static nested classes. Each class builds a Path from (0,0) to
 * (1,1) in a static block, then turns it into an Interpolator with PathInterpolatorCompat, which
 * maps an input fraction x to the path's y. The interpolator field is declared after the static
 * block, so textual initialization order ensures the path is complete before it is sampled. A
 * curve that turns back in x, or that does not start at (0,0) or end at (1,1), would be rejected
 * when converted.
 */
package com.lanmelor;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public class InterpolatorCurves {
    /**
     * No path here; output equals input at every fraction.
     */
    public static class LinearCurve {
        public static final Interpolator linearInterpolator = new LinearInterpolator();
    }


    public static class OvershootCurve {
        public static final Path path = new Path();

        static {
            path.moveTo(0, 0);
            // This flat segment keeps the output at 0 for the first 20% of the duration, so the
            // motion starts late.
            path.lineTo(0.2f, 0);
            path.cubicTo(0.39583334f, 0, 0.4748450889230462f, 0.20679761f, 0.59166664f, 0.4170829392029159f);
            path.cubicTo(0.7151609965417221f, 0.6393795966755223f, 0.8162499999999999f, 0.9745569096608022f, 1, 1);

        }

        /**
         * Sampled once at class initialization; later changes to path do not affect this
         * interpolator.
         */
        public static final Interpolator interpolator = PathInterpolatorCompat.create(path);
    }

    public static class BounceCurve {
        public static final Path path = new Path();

        static {
            path.moveTo(0, 0);
            // Holds at 0 until 36.65% of the duration, then eases up to 0.5, where the second
            // cubic takes over.
            path.lineTo(0.3665f, 0);
            path.cubicTo(0.4725261958185859f,  0.062409910350667045f, 0.6154160806566932f,  0.5f, 0.68325f,  0.5f);
            path.cubicTo(0.7547506002318047f, 0.5f, 0.7572583744064505f, 0.8145100670043672f, 1, 1);

        }

        public static final Interpolator interpolator = PathInterpolatorCompat.create(path);
    }

    public static class EaseOutCurve {
        public static final Path path = new Path();

        static {
            path.moveTo(0, 0);
            path.cubicTo(0.0375f,  0, 0.12876460854926455f,  0.08953810164924079f, 0.25000000000000006f,  0.21855350909947655f);
            path.cubicTo(0.3224103199883678f, 0.2956106170361232f, 0.4366666666666667f, 0.4175914103471136f, 0.4833333333333333f, 0.48982617700211784f);
            path.cubicTo(0.69f, 0.8097229602797646f, 0.7933333333333334f, 0.9500161368404146f, 1, 1);

        }

        public static final Interpolator interpolator = PathInterpolatorCompat.create(path);
    }

    public static class EaseInOutCurve {
        public static final Path path = new Path();

        static {
            path.moveTo(0, 0);
            path.cubicTo(0.06834272023586116f, 0.019925667207023813f, 0.19220331544785006f, 0.15855428842195063f, 0.3333333333333335f, 0.34926160537518116f);
            path.cubicTo(0.3841043483366248f, 0.41477913269604005f, 0.5494578611045329f, 0.6813603431444223f, 0.6666666666666667f, 0.6827996518766077f);
            path.cubicTo(0.7525862441022062f, 0.6817961553766598f, 0.7372539415995034f, 0.8788962062917179f, 1, 1);

        }

        public static final Interpolator interpolator = PathInterpolatorCompat.create(path);
    }
    public static class EaseInCurve {
        public static final Path path = new Path();

        static {
            // No moveTo is needed because a new Path starts at (0,0); the curve reaches 1 at
            // x=0.5, and the line holds it there.
            path.cubicTo(0.2f,  0, 0.1f,  1, 0.5f,  1);
            path.lineTo(1, 1);

        }

        public static final Interpolator interpolator = PathInterpolatorCompat.create(path);
    }

    public static class EaseOutQuickCurve {
        public static final Path path = new Path();

        static {
            // Output stays 0 for the first half, then the cubic climbs to 1 by the end.
            path.lineTo(0.5f,  0);
            path.cubicTo(0.7f,  0, 0.6f,  1, 1.0f,  1);
        }

        public static final Interpolator interpolator = PathInterpolatorCompat.create(path);
    }
}

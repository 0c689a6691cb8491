/*
 * Shared constant objects: boxed integers 1 to 4, boxed floats 0 to 13, PointF instances, a
 * FloatPair, a ColorFilter and an empty Integer array. Because each constant is a single object,
 * users can tell keys apart by identity, except for the aliases.
 */
package com.lanmelor;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface PropertyKeys {
    public static final Integer CONST_INT_1 = Integer.valueOf(1);
    public static final Integer CONST_INT_2 = Integer.valueOf(2);
    public static final Integer CONST_INT_3 = Integer.valueOf(3);
    public static final Integer CONST_INT_4 = Integer.valueOf(4);
    /**
     * The PointF constants are mutable objects shared by all users; a value written into one is
     * seen wherever it is read.
     */
    public static final PointF POINT_A = new PointF();
    public static final PointF POINT_B = new PointF();
    public static final PointF POINT_C = new PointF();
    public static final PointF POINT_D = new PointF();
    public static final Float FLOAT_ZERO = 0.0f;
    public static final PointF POINT_E = new PointF();
    public static final FloatPair PATH_FACTORY = new FloatPair();
    public static final Float FLOAT_ONE = 1.0f;
    /**
     * Both zero aliases refer to the same object as FLOAT_ZERO, so an identity check cannot tell
     * the three apart.
     */
    public static final Float FLOAT_ZERO_ALIAS = FLOAT_ZERO;
    public static final Float FLOAT_ZERO_ALIAS_2 = FLOAT_ZERO_ALIAS;
    public static final Float FLOAT_TWO = 2.0f;
    public static final Float FLOAT_THREE = 3.0f;
    public static final Float FLOAT_FOUR = 4.0f;
    public static final Float FLOAT_FIVE = 5.0f;
    public static final Float FLOAT_SIX = 6.0f;
    public static final Float FLOAT_SEVEN = 7.0f;
    public static final Float FLOAT_EIGHT = 8.0f;
    public static final Float FLOAT_NINE = 9.0f;
    public static final Float FLOAT_TEN = 10.0f;
    public static final Float FLOAT_ELEVEN = 11.0f;
    public static final Float FLOAT_TWELVE = 12.0f;
    /**
     * Same object as FLOAT_TWELVE.
     */
    public static final Float FLOAT_TWELVE_ALIAS = FLOAT_TWELVE;
    public static final Float FLOAT_THIRTEEN = 13.0f;
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
    public static final Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
}

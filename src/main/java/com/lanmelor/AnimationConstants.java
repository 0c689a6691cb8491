/*
 * Holds shared constants: boxed Integer and Float values, four PointF instances, a unit
 * Dimension2F and a ColorFilter, available to any class that implements or references the
 * interface.
 */
package com.lanmelor;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface AnimationConstants {

    Integer INT_ONE   = 1;
    Integer INT_TWO   = 2;
    Integer INT_THREE = 3;
    Integer INT_FOUR  = 4;

    /**
     * Each PointF is a single mutable instance shared by every user, so writing its x or y changes
     * it everywhere.
     */
    PointF POINT_A = new PointF();
    PointF POINT_B = new PointF();
    PointF POINT_C = new PointF();
    PointF POINT_D = new PointF();

    Dimension2F UNIT_DIMENSION = new Dimension2F(1.0F, 1.0F);

    Float FLOAT_ONE     = 1F;
    Float FLOAT_TWO     = 2F;
    Float FLOAT_THREE   = 3F;
    Float FLOAT_FOUR    = 4F;
    Float FLOAT_FIVE    = 5F;
    Float FLOAT_SIX     = 6F;
    Float FLOAT_SEVEN   = 7F;
    Float FLOAT_EIGHT   = 8F;
    Float FLOAT_NINE    = 9F;
    Float FLOAT_TEN     = 10F;
    Float FLOAT_ELEVEN  = 11F;
    Float FLOAT_TWELVE  = 12F;
    /**
     * Refers to the same boxed object as FLOAT_TWELVE.
     */
    Float FLOAT_TWELVE_ALIAS = FLOAT_TWELVE;
    Float FLOAT_THIRTEEN = 13F;

    ColorFilter DEFAULT_COLOR_FILTER = new ColorFilter();

}

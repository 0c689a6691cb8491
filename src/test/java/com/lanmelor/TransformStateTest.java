package com.lanmelor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransformStateTest {

    @Test
    public void offsetTakesThePropertySlopeAndNullKeepsTheOldValue() {
        FloatProperty rising = new FloatProperty();
        // A straight line from 0 at the start to 10 at the end: slope 10 everywhere.
        rising.interpolator = Interpolator2.create(1, new double[] {0, 1}, new double[][] {{0}, {10}});
        TransformState state = new TransformState();
        state.offsetY = 3f;
        state.updateOffset(rising, null, 0.5f);
        assertEquals(10f, state.offsetX, 1e-4f);
        assertEquals(3f, state.offsetY, 0f);
    }

    @Test
    public void transformPointShiftsByOffsetAndScaledMin() {
        TransformState state = new TransformState();
        state.offsetX = 2f;
        state.minX = 10f;
        float[] point = {1f, 1f};
        state.transformPoint(1f, 0.5f, 100, 100, point);
        assertEquals(13f, point[0], 1e-4f);
        assertEquals(1f, point[1], 1e-4f);
    }
}

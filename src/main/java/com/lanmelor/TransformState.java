/*
 * Holds per-frame transform values: offset, min, rotation and skew. They are filled either from
 * AnimationBase interpolators through the apply methods or from FloatProperty sources through the
 * update methods. transformPoint then applies them to a point in place. A null source leaves its
 * field unchanged, so values carry over between frames until they are overwritten or reset.
 */
package com.lanmelor;

/**
 * Transform state.
 */
public class TransformState {
    public float minY;
    public float offsetY;
    public float offsetX;
    public float minX;
    public float rotation;
    public float skew;

    /**
     * 计算平移偏移量。
     * <p>将 offsetXInterpolator 和 offsetYInterpolator（如有）在进度 fraction 下的值应用到偏移量中。
     *
     * @param offsetXInterpolator X 轴偏移插值器（可为 null）
     * @param offsetYInterpolator Y 轴偏移插值器（可为 null）
     * @param fraction            当前动画完成比例
     */
    public void applyOffset(AnimationBase offsetXInterpolator, AnimationBase offsetYInterpolator, float fraction) {
        if (offsetXInterpolator != null) {
            // The offset is read as interpolator.derivative(fraction, 0). A null interpolator
            // leaves offsetX as it was rather than zeroing it.
            this.offsetX = (float) offsetXInterpolator.interpolator.derivative(fraction, 0);
        }
        if (offsetYInterpolator != null) {
            this.offsetY = (float) offsetYInterpolator.interpolator.derivative(fraction, 0);
        }
    }

    /**
     * One interpolator sets both fields: rotation through derivative and skew through valueAt.
     */
    public void applyRotation(AnimationBase alphaInterpolator, float fraction) {
        if (alphaInterpolator != null) {
            this.rotation = (float) alphaInterpolator.interpolator.derivative(fraction, 0);
            this.skew = (float) alphaInterpolator.interpolator.valueAt(fraction, 0);
        }
    }

    public void applyMin(AnimationBase minXInterpolator, AnimationBase minYInterpolator, float fraction) {
        if (minXInterpolator != null) {
            // The same pattern as applyOffset, but it fills the min fields.
            this.minX = (float) minXInterpolator.interpolator.derivative(fraction, 0);
        }
        if (minYInterpolator != null) {
            this.minY = (float) minYInterpolator.interpolator.derivative(fraction, 0);
        }
    }

    /**
     * Zeroes the offset, min and rotation fields. skew is not touched and keeps its last value.
     */
    public void reset() {
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.minX = 0.0F;
        this.minY = 0.0F;
        this.rotation = 0.0F;
    }

    public void updateRotation(FloatProperty alpha, float animatedValue) {
        if (alpha != null) {
            // A null property leaves rotation unchanged.
            this.rotation = alpha.evaluate(animatedValue);
        }
    }

    /**
     * Reads x and y from fArr[0] and fArr[1] and writes the result back to them, so the array
     * needs at least two elements. Both fractions are first mapped from the range 0 to 1 onto the
     * range -1 to 1.
     */
    public void transformPoint(float fraction, float fraction2, int i2, int i3, float[] fArr) {
        float f2 = fArr[0];
        float f3 = fArr[1];
        // For example, a fraction of 0.75 becomes 0.5, and 0.5 becomes 0.
        float f4 = (fraction - 0.5f) * 2.0f;
        float f5 = (fraction2 - 0.5f) * 2.0f;
        float f6 = f2 + this.offsetX;
        float f7 = f3 + this.offsetY;
        // The min values are scaled by the mapped fractions and added on top of the offset point.
        float f8 = (this.minX * f4) + f6;
        float f9 = (this.minY * f5) + f7;
        // skew is used as an angle in degrees. rotation, once converted to radians, is used as a
        // multiplier on the rotated vector.
        float radians = (float) Math.toRadians(this.skew);
        float radians2 = (float) Math.toRadians(this.rotation);
        double d2 = radians;
        double sin = Math.sin(d2) * (-i2 * f4);
        double d5 = i3 * f5;
        float cos2 = f8 + ((float) (sin - Math.cos(d2) * d5)) * radians2;
        // Worked case: skew 0, rotation 90, i2 100, i3 50 and mapped fractions 1 and 0. x gains (0
        // - 1*0) * 1.5708 = 0, and y gains 1.5708 * (1*100 - 0), which is about 157.08.
        float cos3 = f9 + radians2 * (float) (Math.cos(d2) * (i2 * f4) - Math.sin(d2) * d5);
        fArr[0] = cos2;
        fArr[1] = cos3;
    }

    /**
     * 通过浮点属性更新 X 轴与 Y 轴的 min 值。
     * <p>分别从对应的 FloatProperty 中求取当前值并存储。
     *
     * @param property      X 轴的浮点属性（可为 null）
     * @param scaleProperty Y 轴的浮点属性（可为 null）
     * @param fraction      动画完成比例
     */
    public void updateMin(FloatProperty property, FloatProperty scaleProperty, float fraction) {
        if (property != null || scaleProperty != null) {
            if (property != null) {
                // Each property is evaluated on its own. A null property leaves its min value as
                // it was.
                this.minX = property.evaluate(fraction);
            }
            if (scaleProperty != null) {
                this.minY = scaleProperty.evaluate(fraction);
            }
        }
    }

    public void updateOffset(FloatProperty offsetX, FloatProperty offsetY, float fraction) {
        if (offsetX != null) {
            // Offsets come straight from the property values. A null property keeps the previous
            // offset.
            this.offsetX = offsetX.evaluate(fraction);
        }
        if (offsetY != null) {
            this.offsetY = offsetY.evaluate(fraction);
        }
    }
}

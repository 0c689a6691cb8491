/*
 * Turns a transform description into keyframe animations and folds their current values into one
 * reusable Matrix. Properties the description lacks stay null, and setProgress, addUpdateListener
 * and both matrix builders skip them. setProgress pushes one progress value to every animation,
 * and getMatrix then composes position, rotation, skew, scale and anchor into the shared matrix
 * field.
 */
package com.lanmelor;

import android.graphics.Matrix;
import android.graphics.PointF;

public class AnimatableTransform2 {
    /**
     * Shared by both matrix builders: each call resets and refills it, so a caller holding the
     * returned Matrix sees it change on the next call.
     */
    public final Matrix matrix = new Matrix();
    public KeyframeAnimation<?, PointF> position;
    public KeyframeAnimation<ScaleSize,ScaleSize> scale;
    public KeyframeAnimation<Float, Float> rotation;
    public KeyframeAnimation<Integer, Integer> opacity;
    public KeyframeAnimation<?, Float> startOpacity;
    public KeyframeAnimation<?, Float> endOpacity;
    public KeyframeAnimation<PointF, PointF> anchorPoint;

    public FloatKeyframeAnimation5 skew;
    public FloatKeyframeAnimation5 skewAngle;
    public final Matrix skewMatrix;
    /**
     * Scratch array in Android Matrix order (0 scale x, 1 skew x, 3 skew y, 4 scale y, 8
     * perspective), reused for all three skew matrices.
     */
    public final float[] matrixValues;
    public final Matrix skewRotationInverse;
    public final Matrix skewRotation;

    public AnimatableTransform2(AnimatableTransform transform) {
        this.anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        this.scale = transform.getPathAnimator() == null ? null : transform.getPathAnimator().createAnimation();
        this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
        this.skew = transform.getOpacity() == null ? null : (FloatKeyframeAnimation5) transform.getOpacity().createAnimation();
        // The scratch matrices and array serve only the skew branch of getMatrix, so they stay
        // null when there is no skew animation.
        if (skew != null) {
            skewRotation = new Matrix();
            skewMatrix = new Matrix();
            skewRotationInverse = new Matrix();
            matrixValues = new float[9];
        } else {
            skewRotation = null;
            skewMatrix = null;
            skewRotationInverse = null;
            matrixValues = null;
        }
        this.skewAngle = transform.getSecondaryScale() == null ? null : (FloatKeyframeAnimation5) transform.getSecondaryScale().createAnimation();

        // There is no else branch here, so opacity keeps its default null when the description has
        // none.
        if (transform.getSkew() != null) {
            this.opacity = transform.getSkew().createAnimation();
        }
        if (transform.getSkewAngle() != null) {
            this.startOpacity = transform.getSkewAngle().createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (transform.getScale() != null) {
            this.endOpacity = transform.getScale().createAnimation();
        } else {
            this.endOpacity = null;
        }
    }
    /**
     * Scales the current values by progress instead of setting progress on the animations:
     * position and rotation linearly, scale as a power, with rotation pivoting on the anchor or on
     * the origin. At 0.5, position (10, 4), scale width 4 and rotation 90 give a translate of (5,
     * 2), a scale x of 2 and 45 degrees; at 0 each becomes identity. Skew and the anchor offset
     * are left out.
     */
    public Matrix getMatrixForProgress(float progress) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScaleSize scale = this.scale == null ? null : this.scale.getValue();

        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            matrix.preScale((float) Math.pow(scale.getWidth(), progress), (float) Math.pow(scale.getHeight(), progress));
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();

            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            matrix.preRotate(rotation * progress,
                    anchorPoint == null ? 0 : anchorPoint.x,
                    anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }

    /**
     * Add any parameters that this transform has to 'animations'.
     */
    public void addAnimationsTo(com.bytedance.adsdk.lottie.ox.ox.b animations) {
        animations.PfFYjĢPfFYjИĢ(this.opacity);
        animations.PfFYjĢPfFYjИĢ(this.startOpacity);
        animations.PfFYjĢPfFYjИĢ(this.endOpacity);
        animations.PfFYjĢPfFYjИĢ(this.anchorPoint);
        animations.PfFYjĢPfFYjИĢ(this.position);
        animations.PfFYjĢPfFYjИĢ(this.scale);
        animations.PfFYjĢPfFYjИĢ(this.rotation);
        animations.PfFYjĢPfFYjИĢ(this.skew);
        animations.PfFYjĢPfFYjИĢ(this.skewAngle);
    }

    public void addUpdateListener(KeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addListener(listener);
        }
        if (position != null) {
            position.addListener(listener);
        }
        if (scale != null) {
            scale.addListener(listener);
        }
        if (rotation != null) {
            rotation.addListener(listener);
        }
        if (skew != null) {
            skew.addListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addListener(listener);
        }
    }

    /**
     * Steps are pre-concatenated, so a point meets them in reverse order: minus the anchor, then
     * scale, skew, rotation and position. With anchor (10, 0), scale (2, 2), position (5, 0) and
     * nothing else, (11, 0) becomes (1, 0), then (2, 0), then (7, 0), and the anchor itself lands
     * on the position.
     */
    public Matrix getMatrix() {
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            if (position != null && (position.x != 0 || position.y != 0)) {
                matrix.preTranslate(position.x, position.y);
            }
        }

        if (rotation != null) {
            // Any rotation animation that is not a ConstantKeyframe must be a
            // FloatKeyframeAnimation5, or the cast throws ClassCastException.
            float rotation = this.rotation instanceof ConstantKeyframe ? this.rotation.getValue() : ((FloatKeyframeAnimation5) this.rotation).getCurrentValue();
            if (rotation != 0f) {
                matrix.preRotate(rotation);
            }
        }

        // Skew: rotate onto the skew axis, shear, then rotate back.
        if (skew != null) {
            // Without skewAngle the pair (0, 1) is used, which is the cos and sin of 90 degrees,
            // so a missing direction acts like a skewAngle of 0.
            float angle = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getCurrentValue() + 90));
            float aSin = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getCurrentValue() + 90));
            float tan = (float) Math.tan(Math.toRadians(skew.getCurrentValue()));

            // setValues reads all nine entries, so clearing first keeps values from the previous
            // fill out of this matrix.
            resetMatrixValues();
            matrixValues[0] = angle;
            matrixValues[1] = aSin;
            matrixValues[3] = -aSin;
            matrixValues[4] = angle;
            matrixValues[8] = 1;
            skewRotation.setValues(matrixValues);

            resetMatrixValues();
            // A shear that adds tan times x to y. With skewAngle 90 both rotations are identity,
            // so a skew of 45 maps (2, 0) to about (2, 2).
            matrixValues[0] = 1;
            matrixValues[3] = tan;
            matrixValues[4] = 1;
            matrixValues[8] = 1;
            skewMatrix.setValues(matrixValues);

            resetMatrixValues();
            matrixValues[0] = angle;
            matrixValues[1] = -aSin;
            matrixValues[3] = aSin;
            matrixValues[4] = angle;
            matrixValues[8] = 1;
            skewRotationInverse.setValues(matrixValues);

            // These two calls leave skewRotationInverse holding inverse times shear times
            // rotation, so points are rotated, sheared, then rotated back.
            skewMatrix.preConcat(skewRotation);
            skewRotationInverse.preConcat(skewMatrix);
            matrix.preConcat(skewRotationInverse);
        }

        if (scale != null) {
            ScaleSize scale = this.scale.getValue();
            // A unit scale is skipped; the value is read without a null check, so the scale
            // animation must yield a ScaleSize.
            if (!(scale.getWidth() == 1 && scale.getHeight() == 1)) {
                matrix.preScale(scale.getWidth(), scale.getHeight());
            }
        }

        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint != null && (anchorPoint.x != 0 || anchorPoint.y != 0)) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }

        return matrix;
    }

    /**
     * getMatrix reads the animation values, so call this first for the frame to be drawn.
     */
    public void setProgress(float progress) {
        if (this.opacity != null) {
            this.opacity.setProgress(progress);
        }
        if (this.startOpacity != null) {
            this.startOpacity.setProgress(progress);
        }
        if (this.endOpacity != null) {
            this.endOpacity.setProgress(progress);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.setProgress(progress);
        }
        if (this.position != null) {
            this.position.setProgress(progress);
        }
        if (this.scale != null) {
            this.scale.setProgress(progress);
        }
        if (this.rotation != null) {
            this.rotation.setProgress(progress);
        }
        if (this.skew != null) {
            this.skew.setProgress(progress);
        }
        if (this.skewAngle != null) {
            this.skewAngle.setProgress(progress);
        }
    }

    /**
     * matrixValues exists only when a skew animation was present at construction, so this throws
     * NullPointerException otherwise.
     */
    public final void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0;
        }
    }

    public KeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    public KeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    public KeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }
}

/*
 * Fills a shape with a linear or radial gradient whose start point, end point and color stops each
 * come from a keyframe animation. The constructor subscribes this object to all three animations
 * and registers them with the given layer. On each draw, gradientHash turns the three animation
 * progresses into an integer key. linearGradient or radialGradient then returns the shader cached
 * under that key, or builds one from the current animated values and caches it. If colorCallback
 * is set, its colors replace the animated ones before a shader is built.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LongSparseArray;

import com.bytedance.adsdk.lottie.ox.d.mn;

public class GradientFillContent extends BaseContent {
    /**
     * Shaders cached under the gradientHash key; nothing in this class removes entries, so one
     * shader stays for each distinct key seen.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF gradientBounds = new RectF();
    public final mn gradientType;
    /**
     * Number of steps used to quantize each progress in gradientHash, so nearby progress values
     * share one cached shader.
     */
    public final int cacheSteps;
    public final KeyframeAnimation<ColorGradient, ColorGradient> colorGradientAnimation;
    public final KeyframeAnimation<PointF, PointF> startPointAnimation;
    public final KeyframeAnimation<PointF, PointF> endPointAnimation;
    public final String name;
    public final boolean hidden;
    /**
     * When non-null, fillColorArray takes its value as an Integer[] and uses it in place of the
     * animated gradient colors.
     */
    public ConstantKeyframe colorCallback;

    public GradientFillContent(AnimationComposition lottieDrawable, com.bytedance.adsdk.lottie.ox.ox.b baseLayer, com.bytedance.adsdk.lottie.ox.d.a fill) {
        super(lottieDrawable, baseLayer, fill.ymGUnwĆymGUnwОĆ().dq(), fill.PMOieYĊPMOieY̗Ċ().dq(), fill.NgFxIaćNgFxIaટć(), fill.tZBK9ĕtZBK9ฤĕ(), fill.nip33ċnip33Ҥċ(), fill.M2gtođM2gtoঢđ(), fill.tt2oĐtt2oࣵĐ());
        this.name = fill.wouaoząwouaozౖą();
        this.gradientType = fill.fjJQ4lĄfjJQ4lৌĄ();
        this.hidden = fill.LNDLHČLNDLH҅Č();
        // Duration divided by 32 and truncated, e.g. 3200 gives 100 steps; a duration under 32
        // gives 0, so every key is 17 and a single shader is reused.
        this.cacheSteps = (int)(lottieDrawable.getComposition().getDuration() / 32.0F);
        this.colorGradientAnimation = fill.m6p4xĒm6p4xాĒ().dq();
        // Listening to each animation lets this content be notified when the animated values
        // change.
        this.colorGradientAnimation.addUpdateListener(this);
        baseLayer.PfFYjĢPfFYjИĢ(this.colorGradientAnimation);
        this.startPointAnimation = fill.DolxnĖDolxnෆĖ().dq();
        this.startPointAnimation.addUpdateListener(this);
        baseLayer.PfFYjĢPfFYjИĢ(this.startPointAnimation);
        this.endPointAnimation = fill.ho8mkĉho8mk͜ĉ().dq();
        this.endPointAnimation.addUpdateListener(this);
        baseLayer.PfFYjĢPfFYjИĢ(this.endPointAnimation);
    }

    /**
     * With a callback, copies its colors into the given array when the lengths match, otherwise
     * into a new array of the callback's length, so callers must use the returned array; without a
     * callback the input is returned unchanged.
     */
    public final int[] fillColorArray(int[] colors) {
        if (this.colorCallback != null) {
            Integer[] callbackColors = (Integer[])this.colorCallback.getValue();
            if (colors.length == callbackColors.length) {
                for(int i = 0; i < colors.length; ++i) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];

                for(int i = 0; i < callbackColors.length; ++i) {
                    colors[i] = callbackColors[i];
                }
            }
        }

        return colors;
    }

    /**
     * Each progress is scaled by cacheSteps and rounded, and zero factors are skipped so they
     * don't force the key to 0; e.g. 100 steps and progresses 0.25, 0.5 and 0 give 25, 50 and 0,
     * so the key is 17*31*25*31*50 = 20,421,250, computed in int arithmetic.
     */
    public final int gradientHash() {
        int startPointProgress = Math.round(this.startPointAnimation.getProgress() * (float)this.cacheSteps);
        int endPointProgress = Math.round(this.endPointAnimation.getProgress() * (float)this.cacheSteps);
        int colorProgress = Math.round(this.colorGradientAnimation.getProgress() * (float)this.cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }

        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }

        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    public final LinearGradient linearGradient() {
        int hash = this.gradientHash();
        // The int key is widened to long for LongSparseArray; a hit returns the shader without
        // reading any animation value.
        LinearGradient gradient = this.linearGradientCache.get((long)hash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPointAnimation.getValue();
            PointF endPoint = this.endPointAnimation.getValue();
            ColorGradient colorGradient = this.colorGradientAnimation.getValue();
            // The colors pass through fillColorArray so that a set callback overrides them; the
            // stop positions still come from the animation.
            int[] colors = fillColorArray(colorGradient.getColors());
            float[] positions = colorGradient.getPositions();
            // CLAMP extends the end colors past the start and end points.
            LinearGradient linearGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
            this.linearGradientCache.put((long)hash, linearGradient);
            return linearGradient;
        }
    }

    public final RadialGradient radialGradient() {
        int hash = this.gradientHash();
        RadialGradient gradient = this.radialGradientCache.get((long)hash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPointAnimation.getValue();
            PointF endPoint = this.endPointAnimation.getValue();
            ColorGradient colorGradient = this.colorGradientAnimation.getValue();
            int[] colors = fillColorArray(colorGradient.getColors());
            float[] positions = colorGradient.getPositions();
            float x0 = startPoint.x;
            float y0 = startPoint.y;
            float x1 = endPoint.x;
            float y1 = endPoint.y;
            // The radius is the distance from the start point to the end point, e.g. (0,0) to
            // (3,4) gives 5; the end point sets only the radius, not the center.
            float radius = (float)Math.hypot(x1 - x0, y1 - y0);
            // Coincident points give a radius of 0, which RadialGradient rejects, so a tiny
            // positive radius is used instead.
            if (radius <= 0.0F) {
                radius = 0.001F;
            }
            RadialGradient radialGradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
            this.radialGradientCache.put((long)hash, radialGradient);
            return radialGradient;
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill skips the base drawing as well.
        if (!this.hidden) {
            this.applyBounds(this.gradientBounds, parentMatrix, false);
            Shader shader;
            // Any gradient type other than mn.LINEAR uses the radial shader.
            if (this.gradientType == mn.LINEAR) {
                shader = this.linearGradient();
            } else {
                shader = this.radialGradient();
            }

            // The matrix is set again on every draw because cached shaders are reused across
            // frames; it maps the gradient the same way as the shape.
            shader.setLocalMatrix(parentMatrix);
            this.paint.setShader(shader);
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }
}

/*
 * Builds one ObjectAnimator for the host's view from an AnimationConfig. Each keyframe track
 * becomes PropertyValuesHolders through a holder class picked by the track's value type, and a
 * shape animator built from the config's JSON adds more holders. createAnimator must run before
 * start, because start and cancelAnimation act only on the animator it stores. setSize and draw
 * forward to the shape animator, so they do nothing until createAnimator has built one from the
 * JSON.
 */
package com.lanmelor;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AnimatorController {
    public AnimationConfig config;

    public Context context;
    public com.bytedance.adsdk.ugeno.ox.ox host;

    public BaseAnimator baseAnimator;

    public int repeatCount;

    public ValueAnimator animator;

    public AnimatorController(Context context, com.bytedance.adsdk.ugeno.ox.ox baseView, AnimationConfig animationConfig) {
        this.host = baseView;
        this.config = animationConfig;
        this.context = context;
    }

    public void cancelAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    public ValueAnimator createAnimator() {
        // With no config or host there is nothing to animate, so null is returned and the stored
        // animator is left as it was.
        if (this.config == null || this.host == null) {
            return null;
        }
        Map<String, TreeMap<Float, String>> keyframes = this.config.getKeyframes();
        // Gathers holders from both the keyframe tracks and the shape animator into one list, so a
        // single animator drives them all together.
        ArrayList arrayList = new ArrayList();
        if (!(keyframes == null || keyframes.isEmpty())) {
            for (Map.Entry<String, TreeMap<Float, String>> entry : keyframes.entrySet()) {
                if (entry != null) {
                    String key = entry.getKey();
                    PropertyHolderFactory propertyHolderFactory = null;
                    String valueType = com.bytedance.adsdk.ugeno.d.p.dq(key).ox();
                    // A value type other than int, float or point matches no case, so that track
                    // adds no holders.
                    switch (valueType) {
                        case "int":
                            propertyHolderFactory = new IntPropertyHolder(this.context, this.host, key, entry.getValue());
                            break;
                        case "float":
                            propertyHolderFactory = new FloatKeyframes(this.context, this.host, key, entry.getValue());
                            break;
                        case "point":
                            propertyHolderFactory = new KeyframeAnimator2(this.context, this.host, key, entry.getValue());
                            break;
                    }
                    if (propertyHolderFactory != null) {
                        arrayList.addAll(propertyHolderFactory.getPropertyValuesHolders());
                    }
                }
            }
        }
        JSONObject json = this.config.getJson();
        if (json != null) {
            // Replaces any shape animator from an earlier call; if creation returns null, setSize
            // and draw become no-ops from then on.
            this.baseAnimator = BaseAnimator.ShapeFactory.create(this.host, json);
            if (this.baseAnimator != null) {
                arrayList.addAll(this.baseAnimator.getShapeValues());
            }
        }
        View view = this.host.kk();
        // This null return comes after baseAnimator has been set, so draw and setSize still
        // forward to it even though no new animator is stored.
        if (view == null) {
            return null;
        }
        final AnimationConfig.PivotPoint pivotPoint = this.config.getPivotPoint();
        if (pivotPoint != null) {
            // The pivot depends on the laid-out size, so it is applied after layout.
            view.post(new Runnable() {
                @Override
                public void run() {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    view.setPivotX(AnimationUtils2.computePivot(pivotPoint.x, width));
                    view.setPivotY(AnimationUtils2.computePivot(pivotPoint.y, height));
                }
            });
        }
        // All holders target the same view, so every track shares the duration, delay, repeat and
        // interpolator set below.
        ValueAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(view, (PropertyValuesHolder[]) arrayList.toArray(new PropertyValuesHolder[0]));
        this.repeatCount = AnimationUtils2.toRepeatCount(this.config.getRepeatCount());
        valueAnimator.setDuration(this.config.getDuration());
        // A repeat count of -2 leaves the animator unstarted.
        if (this.repeatCount != -2) {
            valueAnimator.setRepeatCount(this.repeatCount);
        }
        valueAnimator.setStartDelay(this.config.getStartDelay());
        valueAnimator.setRepeatMode(AnimationUtils2.toRepeatMode(this.config.getRepeatMode()));
        valueAnimator.setInterpolator(AnimationUtils2.toInterpolator(this.config.getInterpolatorName()));
        // Stored so start and cancelAnimation act on the latest animator; an animator from an
        // earlier call is replaced without being cancelled.
        this.animator = valueAnimator;
        return valueAnimator;
    }

    public void start() {
        if (this.animator != null && this.repeatCount != -2) {
            this.animator.start();
        }
    }

    public void setSize(int width, int height) {
        if (this.baseAnimator != null) {
            this.baseAnimator.setSize(width, height);
        }
    }

    public void draw(Canvas canvas) {
        if (this.baseAnimator != null) {
            this.baseAnimator.draw(canvas);
        }
    }

}

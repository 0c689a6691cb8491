/*
 * Animates a bitmap dissolving into particles: the constructor samples the bitmap into a grid of
 * coloured circles centred on a point, then sets up a 500 ms animation from 0 to 1. Each frame
 * invalidates the weakly held BadgeView, and draw jitters every particle and shrinks its radius
 * with progress. The animation cancels itself when the view is gone or not shown, and at its end
 * resets the view.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.hz.lib.xui.widget.textview.badge.BadgeView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class ParticleAnimator extends ValueAnimator {

    public Particle[][] particles;
    public WeakReference<BadgeView> viewRef;

    public ParticleAnimator(Bitmap bitmap, PointF point, BadgeView view){
        viewRef=new WeakReference<>(view);
        setFloatValues(0, 1);
        setDuration(500);
        particles=createParticles(bitmap,point);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                BadgeView view2 = viewRef.get();
                if (view2 != null && view2.isShown()) {
                    view2.invalidate();
                } else {
                    // Cancelling also reaches onAnimationEnd, so a still-referenced view is reset
                    // even when hidden.
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BadgeView view2 = viewRef.get();
                if (view2 != null) {
                    view2.reset();
                }
            }
        });
    }

    public void draw(Canvas canvas){
        for (Particle[] ps2: particles){
            for (Particle p2: ps2){
                p2.update(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    public final Particle[][] createParticles(Bitmap bitmap, PointF point){
        // Cell size is a sixth of the shorter side; a 60×120 bitmap gives d = 10, a grid of 12
        // rows by 6 columns, and circles of radius 10.
        float d = (float) Math.min(bitmap.getWidth(), bitmap.getHeight()) / 6;
        // The offsets place the bitmap's centre at point.
        float offsetX = point.x - (float) bitmap.getWidth() / 2;
        float offsetY = point.y - (float) bitmap.getHeight() / 2;
        Particle[][] aparticles = new Particle[(int) (bitmap.getHeight() / d)][(int) (bitmap.getWidth() / d)];
        for (int i = 0; i < aparticles.length; i ++){
            for (int j = 0; j < aparticles[i].length; j ++){
                Particle particle = new Particle();
                float x = (float) j * d;
                float y = (float) i * d;
                particle.color = bitmap.getPixel((int) x, (int) y);
                particle.x = x + offsetX;
                particle.y = y + offsetY;
                particle.radius = d;
                particle.maxSize = Math.max(bitmap.getWidth(), bitmap.getHeight());
                aparticles[i][j] =particle;

            }
        }
        // The bitmap is recycled here, so the caller must not draw or read it after constructing
        // the animator.
        bitmap.recycle();
        return aparticles;
    }

    public static class Particle {
        public float x;
        public float y;
        public float radius;
        public int color;
        public int maxSize;
        public Paint paint;
        public Random random;

        public Particle(){
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void update(float progress, Canvas canvas){
            paint.setColor(color);
            // Each frame moves the particle by less than 5% of maxSize on each axis; for maxSize
            // 120 that is under 6 pixels.
            x = x + random.nextInt(maxSize) * 0.1f * (random.nextFloat() - .5f);
            y = y + random.nextInt(maxSize) * 0.1f * (random.nextFloat() - .5f);
            // The radius falls linearly from full at progress 0 to zero at 1.
            canvas.drawCircle(x, y, radius - progress * radius, paint);
        }
    }

}

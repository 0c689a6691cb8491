/*
 * Builds a "shake your phone" view in one of three layouts, animates its phone icon with a
 * repeating wiggle, and listens to motion sensors to report a shake. The constructor sizes the
 * view, schedules the animation on a shared pool and calls setupShake, which creates a
 * ShakeDetector whose callback forwards to ShakeListener.onShake. After construction,
 * pauseShakeDetection and resumeShakeDetection toggle sensor listening, and stopShakeDetection
 * cancels the animation and drops the detector for good.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alliance.ssp.ad.bean.Shake;
import com.alliance.ssp.ad.utils.ShakeDetector;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ShakeDecorator {

    public static ShakeDecorator create(Context context, int shakeDecoratorType, int sizePX, Shake shakeParams, ShakeListener shakeDecoratorListener) {
        return new ShakeDecorator(context, shakeDecoratorType, sizePX, shakeParams, shakeDecoratorListener);
    }

    /**
     * Size in pixels after the constructor's density conversion; every child view is a fraction of
     * it.
     */
    public int sizePx;
    public Context context;
    public View shakeView = null;

    public Shake shakeParams;
    public ShakeListener shakeDecoratorListener;
    public ShakeDetector shakeDetector = null;
    public SensorManager sensorManager = null;

    /**
     * Callback given to the detector; its a() override forwards to shakeDecoratorListener.onShake.
     */
    public ShakeDetector.a detectorListener = null;

    /**
     * The three thresholds hold the values setupShake resolved, either from shakeParams or its
     * defaults.
     */
    public Double accelerationThreshold;
    public Double rotationThreshold;
    public Double operationTimeMillis;

    /**
     * Kept so stopShakeDetection can cancel the repeating animation.
     */
    private ScheduledFuture<?> shakeAnimationTask = null;

    /**
     * Type 1, 2 and 3 pick the layout; any other type builds no view, schedules no animation and
     * starts no detection, leaving shakeView null.
     */
    public ShakeDecorator(Context context, int shakeDecoratorType, int sizePX, Shake shakeParams, ShakeListener shakeDecoratorListener) {

        this.context = context;
        float size = sizePX;
        if (context == null) {
            AdLog.logError("ADallianceLog","ShakeDecoratorNew: context is null");
        } else {
            // dp to px
            size = size * context.getResources().getDisplayMetrics().density + 0.5f;
        }

        // Rounded dp-to-px size: 60 at density 3.0 gives 180.5, truncated to 180.
        this.sizePx = (int) size;
        this.shakeParams = shakeParams;
        this.shakeDecoratorListener = shakeDecoratorListener;
        FrameLayout.LayoutParams frameLayoutParams;
        switch (shakeDecoratorType) {

            // Background image filling a square, plus an icon 43.5% wide set 37% up from the
            // bottom: sizePx 200 gives an 87 px icon with a 74 px margin.
            case 1: {
                double outer1 = sizePx;
                double outer2 = sizePx;
                FrameLayout outer = new FrameLayout(context);


                frameLayoutParams = new FrameLayout.LayoutParams((int) outer1,(int) outer2);
                outer.setLayoutParams(frameLayoutParams);

                ImageView shakeBackground = new ImageView(context);
                shakeBackground.setImageResource(com.alliance.ssp.ad.R.drawable.nmadssp_icon_shake_background);
                shakeBackground.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));



                double size2 = sizePx * 0.435;
                frameLayoutParams = new FrameLayout.LayoutParams((int) size2, (int) size2);
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                size2 = sizePx * 0.37;
                frameLayoutParams.bottomMargin = (int) size2;
                ImageView icon = new ImageView(context);
                icon.setLayoutParams(frameLayoutParams);
                icon.setImageResource(com.alliance.ssp.ad.R.drawable.nmadssp_icon_shake);

                outer.addView(shakeBackground);
                outer.addView(icon);

                shakeView = outer;

                shakeAnimationTask = scheduleShakeAnimation(icon);

                setupShake();
            }
            break;
            // Same icon placement as type 1 without the background, with a white text label under
            // it.
            case 2: {
                double size2 = sizePx * 1;
                double outer1 = sizePx;
                FrameLayout outer = new FrameLayout(context);

                frameLayoutParams = new FrameLayout.LayoutParams((int) size2,(int) outer1);
                outer.setLayoutParams(frameLayoutParams);
                int outer2 = (int) (sizePx * 0.435);

                frameLayoutParams = new FrameLayout.LayoutParams(outer2, outer2);
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                double size1 = sizePx * 0.37;
                frameLayoutParams.bottomMargin = (int) size1;

                ImageView icon = new ImageView(context);
                icon.setLayoutParams(frameLayoutParams);
                icon.setImageResource(com.alliance.ssp.ad.R.drawable.nmadssp_icon_shake);

                frameLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                TextView text = new TextView(context);
                text.setTextColor(Color.WHITE);
                text.setText("摇一摇");
                text.setTextSize(12);
                // Smaller boxes get smaller text: up to 180 px uses 9, up to 240 uses 10, up to
                // 300 uses 11, larger keeps 12.
                if (sizePx <= 180) {
                    text.setTextSize(9);
                } else if (sizePx <= 240) {
                    text.setTextSize(10);
                } else if (sizePx <= 300) {
                    text.setTextSize(11);
                }
                text.setLayoutParams(frameLayoutParams);
                size2 = sizePx * 0.12;
                // Set after setLayoutParams, but it is the same params object, so the 12% bottom
                // margin still takes effect at layout.
                frameLayoutParams.bottomMargin = (int) size2;
                outer.addView(icon);
                outer.addView(text);

                shakeView = outer;

                shakeAnimationTask = scheduleShakeAnimation(icon);

                setupShake();
            }
            break;
            // Three stacked images: an arrow, a phone and a text image along the bottom; only the
            // phone image is animated.
            case 3: {
                double size2 = sizePx * 1;
                double outer1 = sizePx;

                FrameLayout outer = new FrameLayout(context);

                frameLayoutParams = new FrameLayout.LayoutParams((int) size2,(int) outer1);
                outer.setLayoutParams(frameLayoutParams);


                frameLayoutParams = new FrameLayout.LayoutParams((int) (sizePx * 0.746),(int) (sizePx * 0.259));
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
                double size1 = sizePx * 0.545;
                frameLayoutParams.bottomMargin = (int) size1;
                ImageView shakeArr = new ImageView(context);
                shakeArr.setLayoutParams(frameLayoutParams);
                shakeArr.setImageResource(com.alliance.ssp.ad.R.drawable.nmadssp_shake_arr);


                size2 = sizePx * 0.272;
                double size3 = sizePx * 0.428;
                frameLayoutParams = new FrameLayout.LayoutParams((int) size2,(int) size3);
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                size3 = sizePx * 0.454;
                frameLayoutParams.bottomMargin = (int) size3;
                ImageView shakeMobile = new ImageView(context);
                shakeMobile.setLayoutParams(frameLayoutParams);
                shakeMobile.setImageResource(com.alliance.ssp.ad.R.drawable.nmadssp_shake_mobile);


                size2 = sizePx * 1.0;
                size1 = sizePx * 0.337;
                frameLayoutParams = new FrameLayout.LayoutParams((int) size2,(int) size1);
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                ImageView shakeWhiteText = new ImageView(context);
                shakeWhiteText.setLayoutParams(frameLayoutParams);
                shakeWhiteText.setImageResource(com.alliance.ssp.ad.R.drawable.nmadssp_shake_white_text);

                outer.addView(shakeArr);
                outer.addView(shakeMobile);
                outer.addView(shakeWhiteText);

                shakeView = outer;

                shakeAnimationTask = scheduleShakeAnimation(shakeMobile);

                setupShake();
            }
            break;

            default:
        }
    }

    /**
     * Rotations about the view centre chain by start offset: 0 to 20 degrees, then three 40-degree
     * swings, then back to 0, lasting 1200 ms in total.
     */
    public static AnimationSet createShakeAnimation() {
        AnimationSet as = null;
        RotateAnimation ra1 = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra1.setDuration(150);
        ra1.setStartOffset(0);

        RotateAnimation ra2 = new RotateAnimation(20, -20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra2.setDuration(300);
        ra2.setStartOffset(150);

        RotateAnimation ra3 = new RotateAnimation(-20, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra3.setDuration(300);
        ra3.setStartOffset(450);

        RotateAnimation ra4 = new RotateAnimation(20, -20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra4.setDuration(300);
        ra4.setStartOffset(750);

        RotateAnimation ra5 = new RotateAnimation(-20, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra5.setDuration(150);
        ra5.setStartOffset(1050);

        as = new AnimationSet(false);
        as.addAnimation(ra1);
        as.addAnimation(ra2);
        as.addAnimation(ra3);
        as.addAnimation(ra4);
        as.addAnimation(ra5);

        return as;
    }

    /**
     * First run after 400 ms, then every 1600 ms, leaving a 400 ms rest after each 1200 ms wiggle;
     * the same AnimationSet is reused on each run.
     */
    public static ScheduledFuture<?> scheduleShakeAnimation(final View view) {
        final AnimationSet animationSet = createShakeAnimation();
        ScheduledExecutorService executorService = ThreadPools.getInstance().scheduledPool;
        return executorService.scheduleAtFixedRate( () -> postShakeAnimation(view, animationSet), 400L, 1600L, TimeUnit.MILLISECONDS);
    }

    /**
     * The pool thread cannot touch views, so the start is posted to the main-thread handler.
     */
    public static void postShakeAnimation(final View view, final AnimationSet animationSet) {
        ThreadPools instance = ThreadPools.getInstance();
        instance.mainHandler.post(() -> startAnimation(view, animationSet));
    }

    public static void startAnimation(View view, AnimationSet animationSet) {
        view.startAnimation(animationSet);
    }

    /**
     * Needs context, shakeParams and listener all non-null; otherwise it only logs, and the pause,
     * resume and stop calls find no detector to act on.
     */
    public final void setupShake() {
        if (context != null && shakeParams != null && shakeDecoratorListener != null) {
            AdLog.logDebug("ADallianceLog","ShakeDecoratorNew: shakeParams.acceleration = " + shakeParams.acceleration + ", shakeParams.rotationAngle = " + shakeParams.rotationAngle + ", shakeParams.operationTime = " + shakeParams.operationTime);
            // Missing values default to 15.0 acceleration and 25.0 rotation.
            accelerationThreshold = shakeParams.acceleration != null ? shakeParams.acceleration : 15.0;
            rotationThreshold = shakeParams.rotationAngle != null ? shakeParams.rotationAngle : 25.0;
            // operationTime is scaled by 1000 to milliseconds, so 3 gives 3000; missing means
            // 2000.
            operationTimeMillis = shakeParams.operationTime != null ? (shakeParams.operationTime * 1000) : 2000;

            detectorListener = new ShakeDetector.a() {

                @Override
                public void a() {
                    ShakeDecorator.this.shakeDecoratorListener.onShake();
                }
            };

            shakeDetector = new ShakeDetector(detectorListener, context, accelerationThreshold, rotationThreshold, operationTimeMillis);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // The one detector receives both accelerometer and gyroscope events at the normal
            // rate.
            sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            AdLog.logError("ADallianceLog","ShakeDecoratorNew: context is null = " + (context == null ? "true" : "false") + ", shakeParams is null = " + (shakeParams == null ? "true" : "false") + ", shakeDecoratorListener is null = " + (shakeDecoratorListener == null ? "true" : "false"));
        }
    }

    /**
     * Does nothing after stopShakeDetection, since that clears the detector; otherwise it calls a
     * detector method and then re-registers both sensors.
     */
    public final void resumeShakeDetection() {
        if (shakeDetector != null) {
            shakeDetector.fjJQ4lĄfjJQ4lৌĄ();
            if (sensorManager != null) {
                sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    /**
     * Keeps the detector and sensor manager so resumeShakeDetection can register again.
     */
    public final void pauseShakeDetection() {
        if (shakeDetector != null) {
            shakeDetector.vLOK8űvLOK8ങű = ShakeDetector.DETECTOR_STATE.PAUSE;
            if (sensorManager != null) {
                sensorManager.unregisterListener(shakeDetector);
            }
        }
    }

    public final void stopShakeDetection() {
        if (shakeAnimationTask != null) {
            // cancel(false) does not interrupt a tick in progress, so an animation already posted
            // to the main thread may still play once.
            shakeAnimationTask.cancel(false);
            shakeAnimationTask = null;
        }
        if (sensorManager != null && shakeDetector != null) {
            sensorManager.unregisterListener(shakeDetector);
            // Clearing both references makes detection final; a new decorator is needed to detect
            // shakes again.
            sensorManager = null;
            shakeDetector = null;
        }
    }

    public interface ShakeListener {
        void onShake();
    }
}

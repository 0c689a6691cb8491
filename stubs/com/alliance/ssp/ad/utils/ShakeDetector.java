/* Stand-in for the Alliance (YouTui) ad SDK shake detector (no registry serves it): reports a shake when the accelerometer or gyroscope passes its threshold. Member names as the callers write them. */
package com.alliance.ssp.ad.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class ShakeDetector implements SensorEventListener {

    /** Told once per shake. */
    public interface a {
        void a();
    }

    public enum DETECTOR_STATE {
        DETECTING, PAUSE
    }

    public final a listener;
    public final double accelerationThreshold;
    public final double rotationThresholdDegrees;
    /** Shakes closer together than this many ms count as one. */
    public final double operationTimeMillis;
    public DETECTOR_STATE vLOK8űvLOK8ങű = DETECTOR_STATE.DETECTING;
    private long lastShakeAt;

    public ShakeDetector(a listener, Context context, double accelerationThreshold, double rotationThresholdDegrees, double operationTimeMillis) {
        this.listener = listener;
        this.accelerationThreshold = accelerationThreshold;
        this.rotationThresholdDegrees = rotationThresholdDegrees;
        this.operationTimeMillis = operationTimeMillis;
    }

    /** Resumes detection after a pause. */
    public void fjJQ4lĄfjJQ4lৌĄ() {
        vLOK8űvLOK8ങű = DETECTOR_STATE.DETECTING;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (vLOK8űvLOK8ങű == DETECTOR_STATE.PAUSE || event == null || event.values == null || event.values.length < 3) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double magnitude = Math.sqrt(x * x + y * y + z * z);
        boolean shaken;
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            shaken = Math.toDegrees(magnitude) > rotationThresholdDegrees;
        } else {
            shaken = Math.abs(magnitude - SensorManager.GRAVITY_EARTH) > accelerationThreshold;
        }
        long now = SystemClock.elapsedRealtime();
        if (shaken && now - lastShakeAt >= operationTimeMillis) {
            lastShakeAt = now;
            if (listener != null) {
                listener.a();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

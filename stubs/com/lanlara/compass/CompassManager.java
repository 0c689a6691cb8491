package com.lanlara.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lanlara.risk.stat.bean.CompassInfo;
import com.lanmelor.CompassListener;

/**
 * Stand-in for the compass library the risk SDK uses: reads the device orientation from the
 * Android rotation-vector sensor and reports it as a CompassInfo. A device without that sensor
 * (or before its first reading) gets a level reading (all angles 0) when the compass starts.
 */
public class CompassManager implements SensorEventListener {
    /** The last orientation read, or null before the first reading. */
    public static volatile CompassInfo compassInfo;

    private final SensorManager sensorManager;
    private CompassListener listener;

    public CompassManager(Context context) {
        sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (compassInfo == null) {
            setReading(new CompassInfo());
        }
        try {
            Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (sensor == null) {
                throw new IllegalStateException("no rotation sensor");
            }
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            if (listener != null) {
                listener.onCompassException(e);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        CompassInfo info = new CompassInfo();
        info.setAzimuth((int) Math.toDegrees(orientation[0]));
        info.setPitch((int) Math.toDegrees(orientation[1]));
        info.setRoll((int) Math.toDegrees(orientation[2]));
        setReading(info);
    }

    private void setReading(CompassInfo info) {
        compassInfo = info;
        if (listener != null) {
            listener.onCompassChanged(info);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

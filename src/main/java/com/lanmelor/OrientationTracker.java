package com.lanmelor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

import java.util.concurrent.TimeUnit;

/**
 * Tracks the device motion and directly transforms it to a <var>phone world</var> transformation.
 * An instance of this class registers itself as a {@link android.hardware.SensorEventListener} for the
 * accelerometer and gyroscope sensors.
 */
public final class OrientationTracker implements SensorEventListener {

    /**
     * Integrates gyroscope rates and predicts orientation. computeMatrix locks on this object
     * while it reads the prediction.
     */
    public final PhysicsSimulator predictor;

    public ScrollPhysics fusion;

    /**
     * 系统传感器注册中心
     */
    public SensorListenerRegistry sensorHub;

    /**
     * 屏幕旋转/方向获取
     */
    public final Display display;

    /**
     * Whether this tracker has been already started.
     */
    public volatile boolean started;


    /**
     * Clock time when the latest gyroscope sample arrived. computeMatrix measures prediction time
     * from this value.
     */
    public long baseTimestamp;

    /**
     * <var>Phone world</var> correction matrix. It is computed based on the device orientation.
     */
    public final float[] axisCorrectionMatrix = new float[16];
    /**
     * Rebuilt together with axisCorrectionMatrix, and only when the display rotation angle
     * changes.
     */
    public final float[] screenRotationMatrix = new float[16];

    /**
     * 上一次屏幕旋转角
     */
    public float lastRotationAngle = -1F;

    public Clock clock;

    public final float[] translationMatrix = new float[16];
    public final float[] predictionMatrix = new float[16];
    public final float[] combinedMatrix = new float[16];

    public float zoomScale = 1f;
    public final Object predictionLock = new Object();
    /**
     * Guards the fusion field, which the sensor callbacks, start and ensureFusion all use.
     */
    public final Object fusionLock = new Object();

    /**
     * Stays true from start until the first gyroscope sample, so the bias is read only from that
     * sample.
     */
    public volatile boolean firstSample = true;
    /**
     * Stays zero unless an uncalibrated gyroscope delivers six values in its first sample.
     */
    public float[] gyroBias = new float[3];
    /**
     * Filled by fusion.setReference and then subtracted from each gyroscope sample.
     */
    public final Vector3 lastGyroVector = new Vector3();
    public final Vector3 gyroVector = new Vector3();
    public final Vector3 accelVector = new Vector3();

    /**
     * 追踪运动实例，从系统传感器获取运动数据、匹配屏幕旋转返回精确的屏幕运动模拟数据
     */
    public OrientationTracker(SensorListenerRegistry hub, Clock clock, Display display) {
        this.clock = clock;
        this.sensorHub = hub;
        this.predictor = new PhysicsSimulator();
        this.display = display;
        // Creates fusion before any sensor event arrives, so the callbacks find it non-null.
        ensureFusion(true);
        Matrix.setIdentityM(translationMatrix, 0);
    }


    /**
     * Starts listening for the sensor updates. Does nothing if {@link #start()} was called previously
     * without corresponding {@link #stop()}.
     */
    public final void start() {
        if (!started) {
            // Clears predictor and fusion state left from an earlier session before sensor events
            // resume.
            predictor.reset();

            synchronized (fusionLock) {
                if (fusion != null) {
                    fusion.initialize();
                }
            }

            // Re-arms bias capture, so each start takes a new bias from its first uncalibrated
            // sample.
            firstSample = true;
            sensorHub.register(this);
            sensorHub.start();

            started = true;
        }
    }

    /**
     * Stops listening for the sensor updates. Does nothing if {@link #stop()} was called previously
     * without corresponding {@link #start()} or the class has been just created.
     */
    public final void stop() {
        if (started) {
            sensorHub.unregister(this);
            sensorHub.stop();

            started = false;
        }
    }


    public final void ensureFusion(boolean init) {
        synchronized (fusionLock) {
            if (fusion == null) {
                this.fusion = new ScrollPhysics();
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelVector.set(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
            predictor.stepSimulation(accelVector);

            synchronized (fusionLock) {
                if (fusion != null) {
                    fusion.updateVelocity(accelVector, sensorEvent.timestamp);
                }
            }
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE
                || sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            // Set when the callback runs, not from the event timestamp.
            baseTimestamp = clock.nanoTime();

            // The first uncalibrated sample provides the gyroscope bias
            if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED
                    && firstSample && sensorEvent.values.length == 6) {
                gyroBias[0] = sensorEvent.values[3];
                gyroBias[1] = sensorEvent.values[4];
                gyroBias[2] = sensorEvent.values[5];
            }

            if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
                gyroVector.set(
                        sensorEvent.values[0] - gyroBias[0],
                        sensorEvent.values[1] - gyroBias[1],
                        sensorEvent.values[2] - gyroBias[2]);
            } else {
                gyroVector.set(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
            }


            // Cleared after any gyroscope sample, calibrated or not.
            firstSample = false;

            synchronized (fusionLock) {
                if (fusion != null) {
                    fusion.updateScale(gyroVector, sensorEvent.timestamp);
                    fusion.limitFling(lastGyroVector);
                    // Overwrites gyroVector in place, so the predictor integrates the rate minus
                    // the fusion reference.
                    Vector3.subtract(gyroVector, lastGyroVector, gyroVector);
                }
            }

            predictor.integrate(gyroVector, sensorEvent.timestamp);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Computes a phone world transformation matrix that corresponds to current moment.
     *
     * @param result an array of at least <code>16</code> elements that is going to receive the result
     *               of change of coordinates from <var>world phone</var> to <var>phone world</var> basis.
     * @throws IllegalArgumentException if <var>result</var> has less than <code>16</code> elements.
     */
    public final void computeMatrix(float[] result, int startIndex) {
        if (16 > result.length) {
            throw new IllegalArgumentException("Not enough space to write the result");
        }


        int rotation = display.getRotation();

        float rotationAngle = 0f;
        switch (rotation) {
            case Surface.ROTATION_0: rotationAngle = 0f; break;
            case Surface.ROTATION_90: rotationAngle = 90f; break;
            case Surface.ROTATION_180: rotationAngle = 180f; break;
            case Surface.ROTATION_270: rotationAngle = 270f; break;
        }

        // The initial -1 never matches 0, 90, 180 or 270, so the first call always builds both
        // matrices.
        if (rotationAngle != lastRotationAngle) {
            this.lastRotationAngle = rotationAngle;

            Matrix.setRotateEulerM(screenRotationMatrix, 0, 0, 0, -rotationAngle);
            Matrix.setRotateEulerM(axisCorrectionMatrix, 0, -90, 0, rotationAngle);
        }

        synchronized (predictor) {
            if (predictor.isStarted()) {
                // Predicts 0.058 s past the elapsed time. With no elapsed time, the prediction is
                // 0.058 s ahead.
                float p = .0580f;
                double deltaSeconds = (clock.nanoTime() - baseTimestamp) / (double) TimeUnit.SECONDS.toNanos(1);
                // 计算矩阵与传感器时延补偿
                double desiredUptime = deltaSeconds + p;

                double[] matrix = predictor.buildRotationMatrix(desiredUptime);
                for (int i = 0; i < predictionMatrix.length; i++) {
                    predictionMatrix[i] = (float) matrix[i];
                }
            } else {
                // Leaves result untouched until the predictor has enough data.
                return;
            }
        }

        // result = screenRotation × prediction × axisCorrection. The order matters because matrix
        // multiplication does not commute.
        Matrix.multiplyMM(combinedMatrix, 0, screenRotationMatrix, 0, predictionMatrix, 0);
        Matrix.multiplyMM(result, 0, combinedMatrix, 0, axisCorrectionMatrix, 0);

        Matrix.setIdentityM(translationMatrix, 0);
        // The offset scales with zoomScale. At 1 it moves y by -0.075 and z by +0.08.
        Matrix.translateM(translationMatrix, 0, 0f,
                -zoomScale * (0.075f),
                zoomScale * (0.08f));
        // Reuses predictionMatrix as scratch space. It is overwritten on the next ready call.
        Matrix.multiplyMM(predictionMatrix, 0, translationMatrix, 0, result, 0);

        // Applies +0.075 × zoomScale on y, measured in the frame of the translated matrix.
        Matrix.translateM(result, 0, predictionMatrix, 0, 0f, zoomScale * (0.075f), 0f);
    }

}

package com.lanmelor;

/**
 * First-order low-pass filter of a vector signal whose samples carry nanosecond timestamps.
 * The cutoff frequency (Hz) gives the time constant; each new sample is blended in by
 * weight * dt / (timeConstant + dt). The first sample is taken as it is.
 */
public final class LowPassFilter {
    private final double timeConstantSecs;
    private final Vector3 value = new Vector3();
    private long lastTimestampNs;
    private int count;

    public LowPassFilter(double cutoffHz) {
        this.timeConstantSecs = 1.0 / (2.0 * Math.PI * cutoffHz);
    }

    /** How many samples have been added. */
    public int getCount() {
        return count;
    }

    /** The filtered value (kept by the filter; copy it to keep it). */
    public Vector3 getValue() {
        return value;
    }

    public void add(Vector3 sample, long timestampNs) {
        addWeighted(sample, timestampNs, 1.0);
    }

    public void addWeighted(Vector3 sample, long timestampNs, double weight) {
        count++;
        if (count == 1) {
            value.set(sample);
            lastTimestampNs = timestampNs;
            return;
        }
        double dt = (timestampNs - lastTimestampNs) * 1e-9;
        lastTimestampNs = timestampNs;
        double alpha = weight * dt / (timeConstantSecs + dt);
        value.set(value.x + (sample.x - value.x) * alpha,
                value.y + (sample.y - value.y) * alpha,
                value.z + (sample.z - value.z) * alpha);
    }
}

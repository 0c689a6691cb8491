package com.lanmelor;

/** Tracks filtered values of an input vector and derives a damped, limited estimate from them. */
public final class ScrollPhysics {

    // ---- Constants ----
    private static final int STABLE_FRAMES = 10;

    private static final double SCALE_REST = 1.0;
    private static final double OFFSET_THRESHOLD = 0.3499999940395355;
    private static final double OFFSET_STILL_THRESHOLD = 0.5;

    private static final double MAX_STILL_DAMPING = 0.15000000596046448;

    // Below SOFT_FLING the output is zero; above it, it scales up over RAMP_FLING
    private static final double SOFT_FLING = 30.0;
    private static final double RAMP_FLING = 100.0;

    private static final double STILL_VELOCITY_THRESHOLD = 0.00800000037997961;

    // ---- State ----
    public Vector3 velocity;

    public LowPassFilter scale;

    public LowPassFilter spring;

    public LowPassFilter stillDamping;

    public Vector3 offset;

    public StableCounter offsetStill;
    public StableCounter velocityStill;

    public final void applyStillDamping(Vector3 currentOffset, long tNs) {
        if (currentOffset.length() < OFFSET_THRESHOLD) {
            double blend = Math.max(0.0, 1.0 - currentOffset.length() / OFFSET_THRESHOLD);

            // Weight the sample more the closer the offset is to zero
            stillDamping.addWeighted(spring.getValue(), tNs, blend * blend);
        }
    }

    public final void limitFling(Vector3 scaled) {
        double vmag = stillDamping.getCount();

        if (vmag < SOFT_FLING) {
            scaled.setZero();
            return;
        }

        // Copy the damped value
        scaled.set(stillDamping.getValue());

        double dv = stillDamping.getCount();
        double speedAbove = Math.min(1.0, (dv - SOFT_FLING) / RAMP_FLING);
        scaled.scale(speedAbove);
    }

    public final void updateScale(Vector3 v, long tNs) {
        spring.add(v, tNs);

        Vector3.subtract(v, spring.getValue(), velocity);

        // Detect "still" on velocity delta
        velocityStill.update(velocity.length() < STILL_VELOCITY_THRESHOLD);

        // Only when both counters report a stable state
        if (velocityStill.isStable() && offsetStill.isStable()) {
            applyStillDamping(v, tNs);
        }
    }

    public final void updateVelocity(Vector3 v, long tNs) {
        scale.add(v, tNs);

        Vector3.subtract(v, scale.getValue(), offset);

        offsetStill.update(offset.length() < OFFSET_STILL_THRESHOLD);
    }

    public static final class StableCounter {
        public int count = 0;
        public final int threshold;

        // The threshold is always STABLE_FRAMES, whatever is passed
        public StableCounter(int frames) {
            threshold = STABLE_FRAMES;
        }

        public final void update(boolean ok) {
            if (!ok) {
                count = 0;
                return;
            }
            count++;
        }

        public final boolean isStable() {
            return count >= threshold;
        }
    }

  public ScrollPhysics() {
    initialize();
  }

public final void initialize() {
    velocity = new Vector3();
    offset = new Vector3();

    scale = new LowPassFilter(SCALE_REST);
    spring = new LowPassFilter(10.0);

    stillDamping = new LowPassFilter(MAX_STILL_DAMPING);

    offsetStill =
        new StableCounter(STABLE_FRAMES);
    velocityStill =
        new StableCounter(STABLE_FRAMES);
  }
}

package com.lanmelor;

import com.google.common.math.LongMath;

import java.util.concurrent.TimeUnit;

/**
 * A rate limiter that hands out permits at a stable interval and stores the permits of idle time,
 * up to maxPermits. Bursty spends stored permits at once; WarmingUp spends them slowly at first,
 * so a limiter that was idle comes up to its stable rate over the warmup period.
 */
public abstract class SmoothLimiter extends RateLimiter {
  public double storedPermits;
  public double maxPermits;
  public double stableIntervalMicros;
  public long nextFreeTicketMicros = 0L;

  public SmoothLimiter(SleepingStopwatch stopwatch) {
    super(stopwatch);
  }

  @Override
  public final void doSetRate(double permitsPerSecond, long nowMicros) {
    resync(nowMicros);
    double stableIntervalMicros = TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
    this.stableIntervalMicros = stableIntervalMicros;
    doSetRate(permitsPerSecond, stableIntervalMicros);
  }

  public abstract void doSetRate(double permitsPerSecond, double stableIntervalMicros);

  @Override
  public final double getStableRate() {
    return TimeUnit.SECONDS.toMicros(1L) / stableIntervalMicros;
  }

  @Override
  public final long queryEarliestAvailable(long nowMicros) {
    return nextFreeTicketMicros;
  }

  /**
   * Reserves the permits and returns when the reservation may start; the caller after this one
   * pays for the permits that were not stored.
   */
  @Override
  public final long reserveEarliestAvailable(int requiredPermits, long nowMicros) {
    resync(nowMicros);
    long returnValue = nextFreeTicketMicros;
    double storedPermitsToSpend = Math.min(requiredPermits, this.storedPermits);
    double freshPermits = requiredPermits - storedPermitsToSpend;
    long waitMicros = storedPermitsToWaitTime(this.storedPermits, storedPermitsToSpend)
        + (long) (freshPermits * stableIntervalMicros);
    this.nextFreeTicketMicros = LongMath.saturatedAdd(nextFreeTicketMicros, waitMicros);
    this.storedPermits -= storedPermitsToSpend;
    return returnValue;
  }

  /** The time taking permitsToTake of the stored permits costs. */
  public abstract long storedPermitsToWaitTime(double storedPermits, double permitsToTake);

  /** The idle time that stores one permit. */
  public abstract double coolDownIntervalMicros();

  /** Stores the permits of the time since the next free ticket. */
  public void resync(long nowMicros) {
    if (nowMicros > nextFreeTicketMicros) {
      double newPermits = (nowMicros - nextFreeTicketMicros) / coolDownIntervalMicros();
      storedPermits = Math.min(maxPermits, storedPermits + newPermits);
      nextFreeTicketMicros = nowMicros;
    }
  }

  /** Stores up to maxBurstSeconds of permits and spends them without waiting. */
  public static final class Bursty extends SmoothLimiter {
    public final double maxBurstSeconds;

    public Bursty(SleepingStopwatch stopwatch, double maxBurstSeconds) {
      super(stopwatch);
      this.maxBurstSeconds = maxBurstSeconds;
    }

    @Override
    public void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
      double oldMaxPermits = this.maxPermits;
      maxPermits = maxBurstSeconds * permitsPerSecond;
      if (oldMaxPermits == Double.POSITIVE_INFINITY) {
        storedPermits = maxPermits;
      } else {
        storedPermits = (oldMaxPermits == 0.0D) ? 0.0D : storedPermits * maxPermits / oldMaxPermits;
      }
    }

    @Override
    public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
      return 0L;
    }

    @Override
    public double coolDownIntervalMicros() {
      return stableIntervalMicros;
    }
  }

  /**
   * Starts cold: a stored permit above the threshold costs up to coldFactor times the stable
   * interval, falling linearly to the stable interval at the threshold.
   */
  public static final class WarmingUp extends SmoothLimiter {
    public final long warmupPeriodMicros;
    public double slope;
    public double thresholdPermits;
    public final double coldFactor;

    public WarmingUp(SleepingStopwatch stopwatch, long warmupPeriod, TimeUnit timeUnit, double coldFactor) {
      super(stopwatch);
      this.warmupPeriodMicros = timeUnit.toMicros(warmupPeriod);
      this.coldFactor = coldFactor;
    }

    @Override
    public void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
      double oldMaxPermits = maxPermits;
      double coldIntervalMicros = stableIntervalMicros * coldFactor;
      thresholdPermits = 0.5D * warmupPeriodMicros / stableIntervalMicros;
      maxPermits = thresholdPermits + 2.0D * warmupPeriodMicros / (stableIntervalMicros + coldIntervalMicros);
      slope = (coldIntervalMicros - stableIntervalMicros) / (maxPermits - thresholdPermits);
      if (oldMaxPermits == Double.POSITIVE_INFINITY) {
        storedPermits = 0.0D;
      } else {
        storedPermits = (oldMaxPermits == 0.0D) ? maxPermits : storedPermits * maxPermits / oldMaxPermits;
      }
    }

    @Override
    public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
      double availablePermitsAboveThreshold = storedPermits - thresholdPermits;
      long micros = 0L;
      if (availablePermitsAboveThreshold > 0.0D) {
        double permitsAboveThresholdToTake = Math.min(availablePermitsAboveThreshold, permitsToTake);
        double length = permitsToTime(availablePermitsAboveThreshold)
            + permitsToTime(availablePermitsAboveThreshold - permitsAboveThresholdToTake);
        micros = (long) (permitsAboveThresholdToTake * length / 2.0D);
        permitsToTake -= permitsAboveThresholdToTake;
      }
      micros += (long) (stableIntervalMicros * permitsToTake);
      return micros;
    }

    public double permitsToTime(double permits) {
      return stableIntervalMicros + permits * slope;
    }

    @Override
    public double coolDownIntervalMicros() {
      return warmupPeriodMicros / maxPermits;
    }
  }
}

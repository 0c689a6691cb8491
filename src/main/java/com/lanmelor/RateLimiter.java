/*
 * Callers reserve permits while holding a lazily created lock. The subclass's
 * reserveEarliestAvailable moves the next free time forward, and the caller then sleeps outside
 * the lock until its reserved moment. The factory methods pair a SmoothLimiter subclass, either
 * Bursty or WarmingUp with a cold factor of 3, with a SleepingStopwatch, and they set the rate
 * before returning. acquire waits as long as it needs to. tryAcquire first uses
 * queryEarliestAvailable to check that the wait fits the timeout; if it does not, it returns false
 * without reserving.
 */
package com.lanmelor;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckForNull;

@Compatibility
@ConditionMarker
@Immutable
@ImplementationMarker
public abstract class RateLimiter {
  public final SleepingStopwatch stopwatch;
  /**
   * Created by getLock with double-checked locking, and volatile so other threads see the
   * published object.
   */
  @CheckForNull
  public volatile Object lock;

  public static RateLimiter create(double permitsPerSecond) {
    return createWithStopwatch(permitsPerSecond, SleepingStopwatch.createFromSystemTimer());
  }

  @MarkerAnnotation3
  public static RateLimiter createWithStopwatch(double permitsPerSecond, SleepingStopwatch stopwatch) {
    RateLimiter rateLimiter = new SmoothLimiter.Bursty(stopwatch, 1.0D);
    // The rate is applied after construction, and doSetRate receives the current stopwatch reading
    // as its time base.
    rateLimiter.setRate(permitsPerSecond);
    return rateLimiter;
  }

  public static RateLimiter createWithWarmup(double permitsPerSecond, long warmupPeriod, TimeUnit unit) {
    Preconditions.checkArgument(warmupPeriod >= 0L, "warmupPeriod must not be negative: %s", warmupPeriod);
    return createWarmupWithStopwatch(permitsPerSecond, warmupPeriod, unit, 3.0D, SleepingStopwatch.createFromSystemTimer());
  }

  @MarkerAnnotation3
  public static RateLimiter createWarmupWithStopwatch(double permitsPerSecond, long warmupPeriod, TimeUnit unit, double coldFactor, SleepingStopwatch stopwatch) {
    RateLimiter rateLimiter = new SmoothLimiter.WarmingUp(stopwatch, warmupPeriod, unit, coldFactor);
    rateLimiter.setRate(permitsPerSecond);
    return rateLimiter;
  }

  public RateLimiter(SleepingStopwatch stopwatch) {
    this.stopwatch = Preconditions.checkNotNull(stopwatch);
  }

  public final void setRate(double permitsPerSecond) {
    // Zero, negative and NaN rates are rejected; infinity passes this check.
    Preconditions.checkArgument(permitsPerSecond > 0.0D && !Double.isNaN(permitsPerSecond), "rate must be positive");
    synchronized (this.getLock()) {
      this.doSetRate(permitsPerSecond, this.stopwatch.readMicros());
    }
  }

  public final double getRate() {
    synchronized (this.getLock()) {
      return this.getStableRate();
    }
  }

  @Annotation3
  public double acquire() {
    return this.acquire(1);
  }

  @Annotation3
  public double acquire(int permits) {
    long microsToWait = this.reserveAndGetWait(permits);
    this.stopwatch.sleepMicrosUninterruptibly(microsToWait);
    // Converts the wait from microseconds to seconds, so a 250000 µs wait returns 0.25.
    return 1.0D * (double)microsToWait / (double)TimeUnit.SECONDS.toMicros(1L);
  }

  public boolean tryAcquire(long timeout, TimeUnit unit) {
    return this.tryAcquire(1, timeout, unit);
  }

  public boolean tryAcquire(int permits) {
    return this.tryAcquire(permits, 0L, TimeUnit.MICROSECONDS);
  }

  public boolean tryAcquire() {
    return this.tryAcquire(1, 0L, TimeUnit.MICROSECONDS);
  }

  public boolean tryAcquire(int permits, long timeout, TimeUnit unit) {
    // Negative timeouts are clamped to zero, so they behave like an immediate check.
    long timeoutMicros = Math.max(unit.toMicros(timeout), 0L);
    checkPermits(permits);
    long microsToWait;
    synchronized (this.getLock()) {
      long nowMicros = this.stopwatch.readMicros();
      // The check and the reservation happen in one lock hold, so no other thread can claim the
      // slot in between.
      if (!this.canAcquire(nowMicros, timeoutMicros)) {
        return false;
      }

      microsToWait = this.getWaitMicros(permits, nowMicros);
    }

    // The sleep happens outside the lock so other callers can reserve while this one waits.
    this.stopwatch.sleepMicrosUninterruptibly(microsToWait);
    return true;
  }

  // Permits can be acquired if the earliest free moment falls within the timeout window.
  public final boolean canAcquire(long nowMicros, long timeoutMicros) {
    // For example, with the earliest free time at 1500, now at 1000 and a timeout of 400, 1100 >
    // 1000, so this returns false.
    return this.queryEarliestAvailable(nowMicros) - timeoutMicros <= nowMicros;
  }

  public final long reserveAndGetWait(int permits) {
    checkPermits(permits);
    synchronized (this.getLock()) {
      return this.getWaitMicros(permits, this.stopwatch.readMicros());
    }
  }

  public final long getWaitMicros(int permits, long nowMicros) {
    // The reservation is made even when the free time is already past; in that case the wait
    // clamps to zero.
    long waitMicros = this.reserveEarliestAvailable(permits, nowMicros) - nowMicros;
    return Math.max(waitMicros, 0L);
  }

  public abstract void doSetRate(double permitsPerSecond, long nowMicros);

  public abstract double getStableRate();

  public static void checkPermits(int permits) {
    Preconditions.checkArgument(permits > 0, "Requested permits (%s) must be positive", permits);
  }

  public final Object getLock() {
    Object result = this.lock;
    // The second read inside synchronized(this) stops two threads from each installing a different
    // lock object.
    if (result == null) {
      synchronized (this) {
        result = this.lock;
        if (result == null) {
          this.lock = result = new Object();
        }
      }
    }

    return result;
  }

  public abstract long queryEarliestAvailable(long nowMicros);

  public abstract long reserveEarliestAvailable(int permits, long nowMicros);

  @Override
  public String toString() {
    // Takes the lock through getRate.
    return String.format(Locale.ROOT, "RateLimiter[stableRate=%3.1fqps]", Double.valueOf(this.getRate()));
  }

  public abstract static class SleepingStopwatch {
    public abstract long readMicros();

    public abstract void sleepMicrosUninterruptibly(long micros);

    public static SleepingStopwatch createFromSystemTimer() {
      return new SleepingStopwatch() {
        public final ElapsedTimer ticker = ElapsedTimer.createStarted();

        @Override
        public long readMicros() {
          return this.ticker.elapsed(TimeUnit.MICROSECONDS);
        }

        @Override
        public void sleepMicrosUninterruptibly(long micros) {
          // Zero or negative waits return at once without sleeping.
          if (micros > 0L) {
            Uninterruptibles.sleepUninterruptibly(micros, TimeUnit.MICROSECONDS);
          }

        }
      };
    }
  }
}

/*
 * Implements TimeLimiter without enforcing any timeout. Proxies are the target itself, and calls
 * run directly on the caller's thread; timeoutDuration is never read. A RuntimeException is
 * wrapped in UncheckedExecutionException and an Error in ExecutionError. Any other exception is
 * passed to ThreadUtils.handleException and then rethrown as ExecutionException.
 */
package com.lanmelor;

import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

@Compatibility
@Immutable
@ConditionMarker
public final class SimpleTimeLimiter implements TimeLimiter {
  @Override
  @IgnorableResult
  public <T> T newProxy(
      T target, Class<T> interfaceType, long timeoutDuration, TimeUnit timeoutUnit) {
    Preconditions.checkNotNull(target);
    Preconditions.checkNotNull(interfaceType);
    Preconditions.checkNotNull(timeoutUnit);
    // The target itself comes back, so calls made through the returned object are never
    // time-limited.
    return target;
  }

  @Override
  @Nullable2
  @IgnorableResult
  public <T> T callWithTimeout(
      Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws ExecutionException {
    Preconditions.checkNotNull(callable);
    Preconditions.checkNotNull(timeoutUnit);
    try {
      return callable.call();
    } catch (RuntimeException e) {
      throw new UncheckedExecutionException(e);
    } catch (Exception e) {
      ThreadUtils.handleException(e);
      throw new ExecutionException(e);
    } catch (Error e) {
      throw new ExecutionError(e);
    }
  }

  @Override
  public void runInterruptiblyWithTimeout(
      Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit) {
    Preconditions.checkNotNull(runnable);
    Preconditions.checkNotNull(timeoutUnit);
    try {
      runnable.run();
    } catch (RuntimeException e) {
      throw new UncheckedExecutionException(e);
    } catch (Error e) {
      throw new ExecutionError(e);
    }
  }

  @Override
  public void runWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit) {
    // The timeout and interruptible variants delegate to each other here, so both pairs behave
    // identically.
    runInterruptiblyWithTimeout(runnable, timeoutDuration, timeoutUnit);
  }

  @Override
  @Nullable2
  @IgnorableResult
  public <T> T callInterruptiblyWithTimeout(
      Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws ExecutionException {
    return callWithTimeout(callable, timeoutDuration, timeoutUnit);
  }
}

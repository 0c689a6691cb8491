/*
 * Wraps a Source so that each read and close runs between enter and exit calls on an AsyncTimeout.
 * The flag passed to exit turns true only after the delegate returns normally. An IOException is
 * passed to exit, and whatever exception exit returns is thrown instead.
 */
package com.lanmelor;

import java.io.IOException;

public class TimeoutSource implements Source {
  public final AsyncTimeout timeout;
  public final Source delegate;

  public TimeoutSource(AsyncTimeout timeout, Source delegate) {
    this.timeout = timeout;
    this.delegate = delegate;
  }

  @Override public long read(Buffer2 sink, long byteCount) {
    try {
      boolean throwOnTimeout = false;
      timeout.enter();
      try {
        long result = delegate.read(sink, byteCount);
        // Set only on success, so the exit call in finally is asked to throw on timeout only when
        // the delegate did not itself fail.
        throwOnTimeout = true;
        return result;
      } catch (Throwable e) {
        if (e instanceof IOException) {
          throw timeout.exit((IOException) e);
        }
        throw e;
      } finally {
        timeout.exit(throwOnTimeout);
      }
    } catch (Throwable undeclared) {
      // Any throwable, checked ones included, escapes read through sneakyThrow because read
      // declares no exceptions.
      throw sneakyThrow(undeclared);
    }
  }

  @Override public void close() throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      delegate.close();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.exit(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public String toString() {
    return "AsyncTimeout.source(" + delegate + ")";
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

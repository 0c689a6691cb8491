package com.lanmelor;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;

import javax.annotation.CheckForNull;

/**
 * A {@link Closeable} that collects {@code Closeable} resources and closes them all when it is
 * {@linkplain #close closed}. Example:
 *
 * <pre>{@code
 * Closer closer = Closer.create();
 * try {
 *   InputStream in = closer.register(openInputStream());
 *   OutputStream out = closer.register(openOutputStream());
 *   // do stuff
 * } catch (Throwable e) {
 *   throw closer.rethrowAsIOException(e);
 * } finally {
 *   closer.close();
 * }
 * }</pre>
 *
 * <p>Once a throwable has been recorded, either by one of the {@code rethrow} methods or by the
 * first failing {@code close()}, any further exception thrown while closing is handed to the
 * {@link Suppressor}.
 */
@KeepMarker
@ConditionMarker
@Immutable
public final class Closer implements Closeable {

  /** The suppressor implementation to use for the current environment. */
  public static final Suppressor defaultSuppressor;

  static {
    // tryCreate returns null when Throwable.addSuppressed cannot be looked up, and then logging is
    // used instead. The choice is made once, at class initialization, and shared by every create()
    // call.
    Suppressor reflective = ReflectiveSuppressor.tryCreate();
    defaultSuppressor = reflective == null ? LoggingSuppressor.INSTANCE : reflective;
  }

  /**
   * Returns a new {@code Closer}. If {@link Throwable#addSuppressed(Throwable)} is available, this
   * instance will use a {@link Suppressor} that calls it on suppressed exceptions. Otherwise, it
   * logs them.
   */
  public static Closer create() {
    return new Closer(defaultSuppressor);
  }

  @VisibleForTesting
  public final Suppressor suppressor;

  /**
   * register pushes onto the front and close pops from the front, so the last closeable registered
   * is the first one closed. The initial capacity of 4 grows as needed.
   */
  public final Deque<Closeable> stack = new ArrayDeque<Closeable>(4);

  /**
   * Set by the rethrow methods. While it is non-null, close never throws its own close failures;
   * it hands them to the suppressor.
   */
  @CheckForNull
  public Throwable thrown;

  @VisibleForTesting
  public Closer(Suppressor suppressor) {
    this.suppressor = Preconditions.checkNotNull(suppressor);
  }

  /**
   * Registers the given {@code closeable} to be closed when this {@code Closer} is
   * {@linkplain #close closed}.
   *
   * @return the given {@code closeable}
   */
  @NullableValue
  @IgnorableReturnValue
  public <C extends Closeable> C register(@NullableValue C closeable) {
    // A null closeable is returned unchanged but never registered, so wrapping a call that may
    // yield null is harmless.
    if (closeable != null) {
      stack.addFirst(closeable);
    }

    return closeable;
  }

  /**
   * Records the given throwable as the one being thrown and rethrows it. An {@code IOException}
   * and the given declared types are passed on; anything else is wrapped in a
   * {@code RuntimeException}.
   *
   * <p>This method always throws, and as such should be called as
   * {@code throw closer.rethrow(e, ...);} to ensure the compiler knows that it will throw.
   *
   * @return this method does not return; it always throws
   * @throws IOException when the given throwable is an IOException
   */
  public <X1 extends Exception, X2 extends Exception> RuntimeException rethrow(Throwable e, Class<X1> declaredType1, Class<X2> declaredType2) throws IOException, X1, X2 {
    Preconditions.checkNotNull(e);
    // Recorded before throwing so that a later close knows a throwable is already propagating and
    // suppresses close failures instead of throwing them.
    this.thrown = e;
    // IOException is checked first, then the two declared types; anything left is wrapped, so this
    // method never returns normally.
    Throwables.throwIfInstanceOf(e, IOException.class);
    Throwables.throwIfInstanceOfEither(e, declaredType1, declaredType2);
    throw new RuntimeException(e);
  }

  @Override
  public void close() throws IOException {
    // A local copy: the first close failure is kept here rather than in the field, so the check
    // after the loop can tell it apart from a recorded throwable.
    Throwable throwable = this.thrown;

    // close closeables in the reverse order of registration
    while (!this.stack.isEmpty()) {
      Closeable closeable = this.stack.removeFirst();
      try {
        // A failing close does not stop the loop; every remaining closeable is still closed.
        closeable.close();
      } catch (Throwable e) {
        // With nothing recorded, the first failure becomes the one thrown, and later failures are
        // suppressed onto it.
        if (throwable == null) {
          throwable = e;
        } else {
          this.suppressor.suppress(closeable, throwable, e);
        }
      }
    }

    // only a failure from the close loop above is thrown here; a throwable recorded by rethrow
    // has already been thrown by the caller
    if (this.thrown == null && throwable != null) {
      Throwables.throwIfInstanceOf(throwable, IOException.class);
      if (throwable instanceof RuntimeException) {
        throw (RuntimeException) throwable;
      }
      if (throwable instanceof Error) {
        throw (Error) throwable;
      }
      // Anything other than an IOException, an unchecked exception or an error reaches the
      // caller wrapped in an AssertionError.
      throw new AssertionError(throwable);
    }
  }

  /**
   * Records the given throwable as the one being thrown and rethrows it. An {@code IOException}
   * is passed on; anything else is wrapped in a {@code RuntimeException}.
   *
   * <p>This method always throws, and as such should be called as
   * {@code throw closer.rethrowAsIOException(e);} to ensure the compiler knows that it will throw.
   *
   * @return this method does not return; it always throws
   * @throws IOException when the given throwable is an IOException
   */
  public RuntimeException rethrowAsIOException(Throwable e) throws IOException {
    Preconditions.checkNotNull(e);
    this.thrown = e;
    Throwables.throwIfInstanceOf(e, IOException.class);
    throw new RuntimeException(e);
  }

  /**
   * Same as rethrow, but with a single declared type.
   */
  public <X extends Exception> RuntimeException rethrowTyped(Throwable e, Class<X> declaredType) throws IOException, X {
    Preconditions.checkNotNull(e);
    this.thrown = e;
    Throwables.throwIfInstanceOf(e, IOException.class);
    Throwables.throwIfInstanceOf(e, declaredType);
    throw new RuntimeException(e);
  }

  /**
   * Handles an exception thrown while closing a registered closeable after another throwable has
   * already been recorded.
   */
  @VisibleForTesting
  public interface Suppressor {
    /**
     * Suppresses the given exception ({@code suppressed}), which was thrown when attempting to close
     * the given closeable. {@code thrown} is the exception that is actually being thrown from the
     * method.
     */
    void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
  }

  /**
   * Suppresses exceptions by calling {@link Throwable#addSuppressed} reflectively, falling back to
   * logging if that call fails.
   */
  @VisibleForTesting
  public static final class ReflectiveSuppressor implements Suppressor {

    public final Method addSuppressedMethod;

    public ReflectiveSuppressor(Method addSuppressedMethod) {
      this.addSuppressedMethod = addSuppressedMethod;
    }

    @CheckForNull
    public static ReflectiveSuppressor tryCreate() {
      Method addSuppressedMethod;
      try {
        // Any throwable from the lookup yields null, so the caller falls back to logging.
        addSuppressedMethod = Throwable.class.getMethod("addSuppressed", Throwable.class);
      } catch (Throwable t) {
        return null;
      }
      return new ReflectiveSuppressor(addSuppressedMethod);
    }

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
      // a throwable cannot suppress itself
      if (thrown == suppressed) {
        return;
      }
      try {
        // Any failure of the reflective call, including an InvocationTargetException, is caught
        // below.
        addSuppressedMethod.invoke(thrown, suppressed);
      } catch (Throwable e) {
        // if, somehow, addSuppressed(Throwable) throws, e.g. on a null argument,
        // fallback to logging
        LoggingSuppressor.INSTANCE.suppress(closeable, thrown, suppressed);
      }
    }
  }

  /** Logs the suppressed exception as a warning. */
  @VisibleForTesting
  public static final class LoggingSuppressor implements Suppressor {
    /**
     * Stateless, so one shared instance serves every Closer.
     */
    public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
      // Only the suppressed exception and the closeable's toString are logged; the exception being
      // thrown is not.
      AppLogger.logger.log(
        Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
    }
  }
}

/*
 * Runs callables, runnables and proxied interface calls on a supplied executor, waiting for each
 * up to a positive timeout. Every entry point checks its arguments, submits the task, then waits
 * either interruptibly with Future.get or through Uninterruptibles. On a timeout or interrupt it
 * cancels the future with interruption and rethrows. A failure inside the task is rewrapped by the
 * wrapAndThrow helpers or unwrapped by throwCause. newProxy builds a dynamic proxy whose handler
 * sends each call through callWithOptionalInterrupt, waiting interruptibly only for interface
 * methods that declare InterruptedException. The executor is the only state, shared by all calls.
 */
package com.lanmelor;

import com.google.common.collect.ObjectArrays;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.common.util.concurrent.UncheckedTimeoutException;
import com.google.common.util.concurrent.Uninterruptibles;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.CheckForNull;

@Internal
@Compatibility
@Immutable
public final class ExecutorTimeLimiter implements TimeLimiter {
    /**
     * Every task from every method runs here, and this class never shuts it down, so its lifecycle
     * stays with the caller.
     */
    public final ExecutorService executor;

    public ExecutorTimeLimiter(ExecutorService executor) {
        this.executor = Preconditions.checkNotNull(executor);
    }

    /**
     * Returns an instance of {@link TimeLimiter} that uses {@code executor} to run proxied method
     * calls with a timeout.
     */
    public static ExecutorTimeLimiter create(ExecutorService executor) {
        return new ExecutorTimeLimiter(executor);
    }

    @Override
    public void runWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException {
        Preconditions.checkNotNull(runnable);
        Preconditions.checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        // Submission comes after all argument checks, so invalid arguments never start a task.
        Future<?> future = executor.submit(runnable);
        try {
            // Unlike runInterruptiblyWithTimeout, this method declares no InterruptedException, so
            // the wait goes through Uninterruptibles rather than Future.get.
            Uninterruptibles.getUninterruptibly(future, timeoutDuration, timeoutUnit);
        } catch (TimeoutException e) {
            // Cancelling with interruption lets a task that honours interrupts stop instead of
            // running past the caller's deadline. The original TimeoutException is then rethrown
            // unchanged.
            future.cancel(true /* mayInterruptIfRunning */);
            throw e;
        } catch (ExecutionException e) {
            // The task's own failure comes back unchecked: an Error as ExecutionError, anything
            // else as UncheckedExecutionException.
            wrapAndThrowUnchecked(e.getCause());
            // Marks this path as unreachable, because wrapAndThrowUnchecked always throws.
            throw new AssertionError();
        }
    }

    @Override
    public <T> T newProxy(final T target, Class<T> interfaceType, final long timeoutDuration, final TimeUnit timeoutUnit) {
        Preconditions.checkNotNull(target);
        Preconditions.checkNotNull(interfaceType);
        Preconditions.checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        // Dynamic proxies can only implement interfaces, so a class type is refused before any
        // reflection work.
        Preconditions.checkArgument(interfaceType.isInterface(), "interfaceType must be an interface type");

        // Computed once per proxy rather than per call. Calls to equals, hashCode and toString
        // also reach the handler and, declaring no InterruptedException, wait uninterruptibly.
        final Set<Method> interruptibleMethods = getInterruptibleMethods(interfaceType);
        InvocationHandler handler = new InvocationHandler() {
            @Override
            @CheckForNull
            public Object invoke(Object obj, final Method method, @CheckForNull final Object[] args) throws Throwable {
                // Each proxied call becomes a task that invokes the real target on an executor
                // thread with the same arguments.
                Callable<Object> callable = () -> invokeTarget(method, target, args);
                // A timeout reaches the proxy's caller as UncheckedTimeoutException. A checked
                // TimeoutException that the interface method does not declare would otherwise come
                // back wrapped in UndeclaredThrowableException.
                return callWithOptionalInterrupt(callable, timeoutDuration, timeoutUnit, interruptibleMethods.contains(method));
            }
        };
        return createProxy(interfaceType, handler);
    }

    @Override
    @IgnorableResult
    @NullableResult
    public <T> T callWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, ExecutionException {
        Preconditions.checkNotNull(callable);
        Preconditions.checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        Future<T> future = executor.submit(callable);
        try {
            // An interrupt of the waiting thread does not end the wait. It is restored after the
            // result or the timeout.
            return Uninterruptibles.getUninterruptibly(future, timeoutDuration, timeoutUnit);
        } catch (TimeoutException e) {
            future.cancel(true /* mayInterruptIfRunning */);
            throw e;
        } catch (ExecutionException e) {
            // Checked causes come back as ExecutionException, RuntimeException as
            // UncheckedExecutionException and Error as ExecutionError.
            wrapAndThrowExecutionException(e.getCause());
            // Unreachable, since the helper always throws; without it this path would lack a
            // return value.
            throw new AssertionError();
        }
    }

    @Override
    @IgnorableResult
    @NullableResult
    public <T> T callInterruptiblyWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, InterruptedException, ExecutionException {
        Preconditions.checkNotNull(callable);
        Preconditions.checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        Future<T> future = executor.submit(callable);
        try {
            // Here an interrupt of the waiting thread ends the wait early. The task is then
            // cancelled as well and InterruptedException rethrown.
            return future.get(timeoutDuration, timeoutUnit);
        } catch (InterruptedException | TimeoutException e) {
            future.cancel(true /* mayInterruptIfRunning */);
            throw e;
        } catch (ExecutionException e) {
            wrapAndThrowExecutionException(e.getCause());
            throw new AssertionError();
        }
    }

    @Override
    public void runInterruptiblyWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, InterruptedException {
        Preconditions.checkNotNull(runnable);
        Preconditions.checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        Future<?> future = executor.submit(runnable);
        try {
            future.get(timeoutDuration, timeoutUnit);
        } catch (InterruptedException | TimeoutException e) {
            future.cancel(true /* mayInterruptIfRunning */);
            throw e;
        } catch (ExecutionException e) {
            // A Runnable cannot throw checked exceptions, so every cause is rethrown unchecked,
            // with no ExecutionException path.
            wrapAndThrowUnchecked(e.getCause());
            throw new AssertionError();
        }
    }

    /**
     * Used by the proxy handler. Unlike the other methods, it converts a timeout into
     * UncheckedTimeoutException after cancelling, and rethrows the task's own exception directly
     * instead of wrapping it.
     */
    @IgnorableResult
    public final <T> T callWithOptionalInterrupt(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit, boolean amInterruptible) throws Exception {
        Preconditions.checkNotNull(callable);
        Preconditions.checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        Future<T> future = executor.submit(callable);
        try {
            if (amInterruptible) {
                return future.get(timeoutDuration, timeoutUnit);
            } else {
                return Uninterruptibles.getUninterruptibly(future, timeoutDuration, timeoutUnit);
            }
        } catch (InterruptedException e) {
            future.cancel(true /* mayInterruptIfRunning */);
            throw e;
        } catch (ExecutionException e) {
            // Joins the executor-side and caller-side stack traces so both threads appear.
            // throwCause always throws; the throw keyword only lets the method end without a
            // return.
            throw throwCause(e, true /* combineStackTraces */);
        } catch (TimeoutException e) {
            future.cancel(true /* mayInterruptIfRunning */);
            throw new UncheckedTimeoutException(e);
        }
    }

    /**
     * Throws the cause of the given exception, or the exception itself if it has no usable cause.
     * <p>
     * <p>This always throws, but returns an exception type to make the calling code cleaner; see,
     * for example, {@code callWithOptionalInterrupt}.
     *
     * @param e                  the exception whose cause is thrown
     * @param combineStackTraces iff true append {@code e}'s stack trace to the cause's stack trace.
     */
    public static Exception throwCause(Exception e, boolean combineStackTraces) throws Exception {
        // For example, an ExecutionException wrapping an IOException rethrows that IOException.
        // With combineStackTraces its trace becomes the IOException's frames followed by the
        // wrapper's frames.
        Throwable cause = e.getCause();
        if (cause == null) {
            throw e;
        }
        if (combineStackTraces) {
            StackTraceElement[] combined = ObjectArrays.concat(cause.getStackTrace(), e.getStackTrace(), StackTraceElement.class);
            // This replaces the trace on the cause object itself, so any other holder of that
            // exception sees the combined trace.
            cause.setStackTrace(combined);
        }
        if (cause instanceof Exception) {
            throw (Exception) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        // the cause is neither an Exception or Error, so we should just throw the original exception
        throw e;
    }

    public static <T> T createProxy(final Class<T> interfaceType, final InvocationHandler handler) {
        // The proxy is defined in the interface's class loader and implements only that interface.
        // The cast checks the result against it.
        Object object = Proxy.newProxyInstance(interfaceType.getClassLoader(), new Class<?>[]{interfaceType}, handler);
        return interfaceType.cast(object);
    }

    public static boolean declaresInterruptedException(Method method) {
        // Only an exact InterruptedException entry counts. A method declaring a supertype such as
        // Exception is treated as uninterruptible.
        for (Class<?> exceptionType : method.getExceptionTypes()) {
            if (exceptionType == InterruptedException.class) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a set of all the methods in the given interface that declare
     * to throw {@link InterruptedException}.
     */
    public static Set<Method> getInterruptibleMethods(Class<?> target) {
        Set<Method> result = Sets.newHashSet();
        // getMethods includes public methods inherited from superinterfaces, so those are matched
        // too.
        for (Method method : target.getMethods()) {
            if (declaresInterruptedException(method)) {
                result.add(method);
            }
        }
        return result;
    }

    public static Object invokeTarget(Method method, Object target, Object[] args) throws Exception {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps reflection's wrapper so the proxy's caller sees the target's own exception,
            // without joining stack traces.
            throw throwCause(e, false /* combineStackTraces */);
        }
    }

    public static void checkTimeout(long timeout) {
        Preconditions.checkArgument(timeout > 0, "timeout must be positive: %s", timeout);
    }

    public final void wrapAndThrowUnchecked(Throwable cause) {
        if (cause instanceof Error) {
            throw new ExecutionError((Error) cause);
        }
        throw new UncheckedExecutionException(cause);
    }

    /**
     * Unlike wrapAndThrowUnchecked, a checked cause stays checked as ExecutionException.
     */
    public final void wrapAndThrowExecutionException(Throwable cause) throws ExecutionException {
        if (cause instanceof Error) {
            throw new ExecutionError((Error) cause);
        } else if (cause instanceof RuntimeException) {
            throw new UncheckedExecutionException(cause);
        }
        throw new ExecutionException(cause);
    }
}

/*
 * Wraps another uncaught-exception handler and always passes the throwable on to it. If the
 * throwable is a Resources.NotFoundException whose message mentions drawable, it first builds a
 * replacement exception. The replacement appends a hint about vector resources to the message and
 * copies the original's cause and stack trace.
 */
package com.lanmelor;

import android.content.res.Resources;

/**
 * An uncaught exception handler which targets {@link Resources.NotFoundException} but still defers
 * to any delegate handlers that may exist.
 *
 */
public final class ResourceNotFoundHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    /**
     * The delegate must not be null, because every uncaught exception is passed to it.
     */
    public ResourceNotFoundHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (isResourceNotFound(throwable)) {
            // Make it a bit easier to spot when the vector drawable issue occurs.
            Resources.NotFoundException notFoundException =
                    new Resources.NotFoundException(
                            throwable.getMessage()
                                    + ". If the resource you are trying to use is a vector resource, you may be "
                                    + "referencing it in an unsupported way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled() "
                                    + "for more info.");
            // The replacement takes the original's cause and stack trace, not the original
            // exception itself, so the trace still points at where the original was thrown.
            notFoundException.initCause(throwable.getCause());
            notFoundException.setStackTrace(throwable.getStackTrace());
            throwable = notFoundException;
        }
        delegate.uncaughtException(thread, throwable);
    }

    private static boolean isResourceNotFound(Throwable throwable) {
        // The instanceof check means subclasses of NotFoundException also match.
        if (!(throwable instanceof Resources.NotFoundException)) return false;
        String message = throwable.getMessage();
        // A null message never matches. Only the exact spellings drawable and Drawable match, so a
        // message containing only DRAWABLE is passed on unchanged.
        return message != null && (message.contains("drawable") || message.contains("Drawable"));
    }
}

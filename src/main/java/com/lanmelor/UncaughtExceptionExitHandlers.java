/*
 * Provides an uncaught-exception handler that logs the failing thread and exception at SEVERE
 * level, then ends the process with status 1 through the Runtime it was given; createExitHandler
 * binds it to the current JVM's runtime.
 */
package com.lanmelor;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

@ConcurrencyMarker
@ConditionMarker
@ApiMarker
public final class UncaughtExceptionExitHandlers {

    public static Thread.UncaughtExceptionHandler createExitHandler() {
        return new ExitOnUncaughtHandler(Runtime.getRuntime());
    }

    @ConstantMarker
    public static final class ExitOnUncaughtHandler implements Thread.UncaughtExceptionHandler{

        public static final Logger logger =
                Logger.getLogger(ExitOnUncaughtHandler.class.getName());
        public final Runtime runtime;

        public ExitOnUncaughtHandler(Runtime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // If logging throws a RuntimeException or Error, both messages go to standard error
            // instead; the exit in finally runs on both paths, so a logging failure doesn't stop
            // shutdown.
            try{
                logger.log(Level.SEVERE,
                        String.format(Locale.ROOT,
                                "Caught an exception in %s.  Shutting down.", t),
                        e);
            } catch (RuntimeException | Error errorInLogging) {
                System.err.println(e.getMessage());
                System.err.println(errorInLogging.getMessage());
            } finally {
                runtime.exit(1);
            }
        }
    }

}

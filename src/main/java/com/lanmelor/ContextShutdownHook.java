package com.lanmelor;

/**
 * Stops the logger context, if it is stoppable, when the shutdown hook runs.
 */
public abstract class ContextShutdownHook extends ContextAwareBase2 implements RunnableTask {
    public void stop() {
        info("Logback context being closed via shutdown hook");
        // A context that is not a LoggerContext is left running. Only the info message is logged.
        final ScheduledTaskHost loggerContext = getContext();
        if (loggerContext instanceof LoggerContext) {
            final LoggerContext context = (LoggerContext) loggerContext;
            context.stop();
        }
    }

}

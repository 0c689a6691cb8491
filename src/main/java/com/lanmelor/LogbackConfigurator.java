/*
 * Sets up a default console logging configuration once the logger context is ready: a console
 * appender named "console" whose encoder wraps a LogLineLayout, attached to the ROOT logger.
 */
package com.lanmelor;

@Deprecated
public class LogbackConfigurator extends ContextAwareBase2 implements ResultCallback22 {
    @Override
    public void onContextReady(LoggerContext loggerContext) {
        info("Setting up default configuration.");
        ConsoleAppender consoleAppender = new ConsoleAppender<>();
        consoleAppender.setContext(loggerContext);
        consoleAppender.setName("console");
        LayoutWrappingEncoder layoutWrapper = new LayoutWrappingEncoder<>();
        layoutWrapper.setContext(loggerContext);
        LogLineLayout logLineLayout = new LogLineLayout();
        logLineLayout.setContext(loggerContext);
        // The layout is started before the encoder receives it, and the appender is started only
        // after its encoder is set, before it is attached.
        logLineLayout.start();
        layoutWrapper.setLayout(logLineLayout);
        consoleAppender.setEncoder(layoutWrapper);
        consoleAppender.start();
        loggerContext.getLogger("ROOT").addAppender(consoleAppender);
    }
}

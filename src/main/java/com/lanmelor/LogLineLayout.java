/*
 * Formats one logging event as a text line ending in the line separator, followed by the rendered
 * throwable when one is attached. Time, thread, level, logger and message appear in that order,
 * e.g. "12:03:04.005 [main] INFO app.Foo - hello". Before start it returns an empty string. start
 * starts the throwable renderer before the layout itself, so a started layout never renders
 * through an unstarted renderer.
 */
package com.lanmelor;

import ch.qos.logback.core.CoreConstants;

/**
 * 日志行布局
 */
public class LogLineLayout extends AbstractTextEntity<LoggingEvent2> {

    public CachedDateFormatter timestampFormat = new CachedDateFormatter("HH:mm:ss.SSS");
    public ThrowableRenderer throwableRenderer = new ThrowableRenderer();

    /**
     * 输出日志行
     *
     * @param event 日志数据
     */
    @Override
    public String doLayout(LoggingEvent2 event) {
        if (!isStarted()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        long timestamp = event.getTimeStamp();
        sb.append(timestampFormat.formatTime(timestamp));
        sb.append(" [")
                .append(event.getThreadName())
                .append("] ")
                .append(event.getLevel().toString())
                .append(" ")
                .append(event.getLoggerName())
                .append(" - ")
                .append(event.getFormattedMessage())
                .append(CoreConstants.LINE_SEPARATOR);
        if (event.getThrowableProxy() != null) {
            sb.append(throwableRenderer.render(event));
        }

        return sb.toString();
    }

    @Override
    public void start() {
        throwableRenderer.start();
        super.start();
    }
}

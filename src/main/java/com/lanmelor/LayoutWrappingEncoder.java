package com.lanmelor;

import java.nio.charset.Charset;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxy;
import ch.qos.logback.core.encoder.EncoderBase;

/**
 * An encoder that writes each event as the text its layout makes of it, in the default charset
 * (or the one set).
 */
public class LayoutWrappingEncoder<E> extends EncoderBase<E> {
    public ContentSource<E> layout;
    public Charset charset;

    public void setLayout(ContentSource<E> layout) {
        this.layout = layout;
    }

    /** Takes the logback context that the given logger context holds. */
    public void setContext(LoggerContext context) {
        setContext(context.loggers);
    }

    @Override
    public byte[] headerBytes() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public byte[] encode(E event) {
        Object laidOut = event;
        if (event instanceof ILoggingEvent && !(event instanceof LoggingEvent2)) {
            laidOut = toLoggingEvent2((ILoggingEvent) event);
        }
        String text = layout.doLayout((E) laidOut);
        return charset == null ? text.getBytes() : text.getBytes(charset);
    }

    @Override
    public byte[] footerBytes() {
        return null;
    }

    /** The layouts of this package read LoggingEvent2; a plain logback event is copied into one. */
    public static LoggingEvent2 toLoggingEvent2(ILoggingEvent event) {
        LoggingEventImpl copy = new LoggingEventImpl();
        copy.setLoggerName(event.getLoggerName());
        copy.setLoggerContextRemoteView(event.getLoggerContextVO());
        copy.setThreadName(event.getThreadName());
        copy.setLevel(event.getLevel());
        copy.setMessage(event.getMessage());
        copy.setArgumentArray(event.getArgumentArray());
        if (event.getThrowableProxy() instanceof ThrowableProxy) {
            copy.setThrowableProxy((ThrowableProxy) event.getThrowableProxy());
        }
        copy.setTimeStamp(event.getTimeStamp());
        copy.setMarker(event.getMarker());
        copy.setMDCPropertyMap(event.getMDCPropertyMap());
        if (event.hasCallerData()) {
            copy.setCallerData(event.getCallerData());
        }
        return copy;
    }
}

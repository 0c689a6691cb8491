package com.lanmelor;

/**
 * Layout that represents the message in the event to be logged.
 */
public class MessageLayout extends TextDocumentKeyframeAnimation {

    @Override
    public String convert(final LoggingEvent2 event) {
        return event.getFormattedMessage();
    }
}

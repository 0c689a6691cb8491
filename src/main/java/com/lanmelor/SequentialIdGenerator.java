/*
 * Turns every logging event, ignoring its content, into the next value of a counter seeded with
 * the current time in milliseconds.
 */
package com.lanmelor;

import java.util.concurrent.atomic.AtomicLong;

public class SequentialIdGenerator extends TextDocumentKeyframeAnimation {
    public AtomicLong counter = new AtomicLong(System.currentTimeMillis());

    @Override
    public String convert(LoggingEvent2 event2) {
        // getAndIncrement is atomic, so concurrent calls each get a distinct number.
        return Long.toString(this.counter.getAndIncrement());
    }
}

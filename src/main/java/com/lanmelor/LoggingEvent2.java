package com.lanmelor;

import java.util.List;

import org.slf4j.Marker;

import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * A logging event that can carry several markers.
 */
public interface LoggingEvent2 extends ILoggingEvent {
    /**
     * The event's markers, or null when it has none.
     */
    List<Marker> getMarkers();
}

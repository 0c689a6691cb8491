package com.lanmelor;

import org.slf4j.Marker;

import java.util.Collections;
import java.util.List;

/**
 * A live logback logging event (not yet serialized); its markers are its one marker, if any.
 */
public class LoggingEventImpl extends ch.qos.logback.classic.spi.LoggingEvent implements LoggingEvent2 {
    @Override
    public List<Marker> getMarkers() {
        Marker marker = getMarker();
        return marker == null ? Collections.<Marker>emptyList() : Collections.singletonList(marker);
    }
}

/*
 * Turns a logging event's SLF4J markers into text in List.toString form, such as "[A, B]". A null
 * or empty list gives emptyText.
 */
package com.lanmelor;

import java.util.List;

import org.slf4j.Marker;

public class MarkerFormatter extends TextDocumentKeyframeAnimation {
    public static String emptyText = "";

    @Override
    public String convert(LoggingEvent2 event) {
        List<Marker> markers = event.getMarkers();
        if (markers == null || markers.isEmpty()) {
            return emptyText;
        } else {
            return markers.toString();
        }
    }
}

/*
 * Logback evaluator that is true when any of an event's markers contains any configured marker
 * name. Names are added through addMarkerName.
 */
package com.lanmelor;

import ch.qos.logback.core.boolex.EvaluationException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Marker;

public class MarkerFilter extends EventEvaluatorBase<LoggingEvent2> {

  public List<String> markerList = new ArrayList<String>();

  /**
   * Events without markers, or an empty name list, give false. Marker.contains also matches
   * markers referenced by the event's marker, so a configured "AUDIT" matches a marker that
   * references AUDIT.
   */
  @Override
  public boolean evaluate(LoggingEvent2 loggingEvent) throws NullPointerException, EvaluationException {
    List<Marker> markerList = loggingEvent.getMarkers();
    if (markerList == null || markerList.isEmpty()) {
      return false;
    }
    for (String marker : this.markerList) {
      for (Marker mark : markerList) {
        if (mark.contains(marker)) {
          return true;
        }
      }
    }
    return false;
  }

  public void addMarkerName(String markerName) {
    markerList.add(markerName);
  }
}

/*
 * Picks one NetworkClient when the class is first loaded and routes every static marker lookup
 * through it.
 */
package com.lanmelor;

import org.slf4j.Marker;

public class MarkerFactoryHolder {

    public static NetworkClient markerFactory;

    static {
        // When ComponentLocator.locate() returns null, two warnings are logged and a
        // MarkerRegistry is used instead; the choice is never revisited.
        AppComponents providers = ComponentLocator.locate();
        if (providers != null) {
            markerFactory = providers.getNetworkClient();
        } else {
            InternalLogger.warn("Failed to find provider");
            InternalLogger.warn("Defaulting to BasicMarkerFactory.");
            markerFactory = new MarkerRegistry();
        }
    }

    public static Marker getMarker(String name) {
        return markerFactory.getMarker(name);
    }

    public static NetworkClient getMarkerFactory() {
        return markerFactory;
    }

    public static Marker getNamedMarker(String name) {
        return markerFactory.getDetachedMarker(name);
    }


}

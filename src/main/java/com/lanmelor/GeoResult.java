/*
 * Immutable geographic result holding latitude, longitude, altitude and an optional query, tagged
 * as ParsedResultType.GEO. Its two string renderings share the same rules: altitude appears only
 * when strictly positive, and the query only when non-null.
 */
package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

public final class GeoResult extends ParsedResultBase {

    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final String query;

    public GeoResult(double latitude,
                     double longitude,
                     double altitude,
                     String query) {
        super(ParsedResultType.GEO);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.query = query;
    }

    /**
     * Example: latitude 40.0, longitude -74.0, altitude 10.5 and query "q=x" give "40.0, -74.0,
     * 10.5m (q=x)". With altitude 0 and a null query the result is "40.0, -74.0".
     */
    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(20);
        result.append(latitude);
        result.append(", ");
        result.append(longitude);
        if (altitude > 0.0) {
            result.append(", ");
            result.append(altitude);
            result.append('m');
        }
        if (query != null) {
            result.append(" (");
            result.append(query);
            result.append(')');
        }
        return result.toString();
    }

    /**
     * The same inputs give "geo:40.0,-74.0,10.5?q=x". The query is appended as-is, with no
     * encoding, and a zero or negative altitude is left out.
     */
    public String toGeoURI() {
        StringBuilder result = new StringBuilder();
        result.append("geo:");
        result.append(latitude);
        result.append(',');
        result.append(longitude);
        if (altitude > 0.0) {
            result.append(',');
            result.append(altitude);
        }
        if (query != null) {
            result.append('?');
            result.append(query);
        }
        return result.toString();
    }

    /**
     * @return longitude in degrees
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @return latitude in degrees
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return query string associated with geo URI or null if none exists
     */
    public String getQuery() {
        return query;
    }

    /**
     *
     * @return altitude in meters
     */
    public double getAltitude() {
        return altitude;
    }

}

package com.lanmelor;

import com.google.zxing.client.result.GeoResultParser;

/** Locations (geo:), parsed by zxing's GeoResultParser. */
public final class GeoUriParser extends ServedResultParser {
    public GeoUriParser() {
        super(new GeoResultParser());
    }
}

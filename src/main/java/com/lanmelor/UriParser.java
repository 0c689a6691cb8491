package com.lanmelor;

import com.google.zxing.client.result.URIResultParser;

/** Web addresses, parsed by zxing's URIResultParser. */
public final class UriParser extends ServedResultParser {
    public UriParser() {
        super(new URIResultParser());
    }
}

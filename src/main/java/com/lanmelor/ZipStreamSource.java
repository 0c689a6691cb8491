package com.lanmelor;

/** Written from its callers. */

public class ZipStreamSource implements com.lanmelor.StreamSource {
    @Override
    public java.io.InputStream openStream() {
        return null;
    }
}

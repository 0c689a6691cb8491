package com.lanmelor;

/** Written from its callers. */

public class oz5 implements com.lanmelor.StreamSource {
    @Override
    public java.io.InputStream openStream() {
        return null;
    }
}

/*
 * Abstraction over an HTTP connection, with methods to set the request method and headers, run the
 * request, read the response code, header fields and body stream, and disconnect.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    /**
     * Integer codes for the request method, while setRequestMethod itself takes a string.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;



    boolean setLongHeader(String key, long value);

    String getRequestProperty(String key);

    void disconnect();

    Map<String, List<String>> getRequestProperties();

    void addHeader(String key, String value);

    int getResponseCode() throws IOException;

    boolean setRequestMethod(String method) throws ProtocolException;

    void execute() throws IOException;

    Map<String, List<String>> getHeaderFields();

    InputStream getInputStream() throws IOException;
}

package com.lanmelor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * A fetch result over an open HttpURLConnection.
 */
public class UrlResponse implements Response3 {
    public final HttpURLConnection connection;

    public UrlResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean isSuccessful() {
        try {
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public InputStream bodyByteStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public String contentType() {
        return connection.getContentType();
    }

    @Override
    public String error() {
        try {
            if (isSuccessful()) {
                return null;
            }
            StringBuilder sb = new StringBuilder("Unable to fetch ").append(connection.getURL())
                    .append(". Failed with ").append(connection.getResponseCode()).append('\n');
            InputStream err = connection.getErrorStream();
            if (err != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(err));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                reader.close();
            }
            return sb.toString();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}

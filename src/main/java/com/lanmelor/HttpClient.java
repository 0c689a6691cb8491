package com.lanmelor;

/** Written from its callers. */

public class HttpClient {
    public static com.lanmelor.HttpClient getInstance() {
        return null;
    }

    public com.lanmelor.HttpClient.Client createClient(android.content.Context arg0) {
        return null;
    }

    public static class Client {
        public static com.lanmelor.RequestBuilder get(String arg0) {
            return null;
        }

    }

}

package com.lanmelor;

/** Makes the GET requests the novel tasks send (see RequestBuilder and CancelToken). */

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static com.lanmelor.HttpClient getInstance() {
        return INSTANCE;
    }

    public com.lanmelor.HttpClient.Client createClient(android.content.Context arg0) {
        return new Client();
    }

    public static class Client {
        /** Starts building a GET request to this url. */
        public static com.lanmelor.RequestBuilder get(String url) {
            return new RequestBuilder(url);
        }

    }

}

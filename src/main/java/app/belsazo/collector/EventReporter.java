package app.belsazo.collector;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A client's session with the collector: hands out the token headers for its requests and
 * passes token changes on.
 */
final class EventReporter implements TokenManager.TokenCallback {
    final CollectConfig config;
    final Context context;
    final long session;
    volatile int lastStatus;
    volatile String lastError;
    volatile String lastUrl;

    EventReporter(CollectConfig config, Context context, long session) {
        this.config = config;
        this.context = context;
        this.session = session;
    }

    @Override
    public Map<String, String> getHeaders(String url, byte[] body) {
        Map<String, String> headers = new HashMap<>();
        String token = getToken();
        if (token != null && !token.isEmpty()) {
            headers.put("X-Token", token);
        }
        return headers;
    }

    @Override
    public void onRefresh(String token) {
        TokenManager.refreshSession();
    }

    @Override
    public void onStore(String token) {
        TokenManager.dispatchToken(token);
    }

    @Override
    public String getToken() {
        return TokenManager.getToken();
    }

    @Override
    public void onStatus(int status) {
        lastStatus = status;
    }

    @Override
    public void onFail(String error) {
        lastError = error;
    }

    @Override
    public void onLoad(String url) {
        lastUrl = url;
    }
}

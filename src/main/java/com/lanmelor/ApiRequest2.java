/*
 * Turns a RequestBuilder2 into a ready okhttp Request and runs it. The constructor copies the
 * builder's settings plus the client config's client, retry policy and handler, stamps a random
 * trace id header, prepares a Request.Builder, and then hands off to the subclass through
 * configure, createBody and buildRequest, in that order. execute runs the call on the calling
 * thread and enqueue hands it to the call's own enqueue; each goes through a new
 * ResponseDispatcher that reads this object. When caching is on, a RequestRecord collects the url,
 * the ages, the end time and any exception.
 */
package com.lanmelor;

import android.os.Handler;

import app.novel.network.NetworkManagerBase;
import com.lanmelor.Converter;

import com.baidu.searchbox.novel.okhttp3.Headers;
import com.baidu.searchbox.novel.okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import com.baidu.searchbox.novel.okhttp3.Request;
import okhttp3.RequestBody;
import com.baidu.searchbox.novel.okhttp3.Response;

import java.io.IOException;
import java.net.Proxy;
import java.util.UUID;

import org.json.JSONObject;

public abstract class ApiRequest2<T extends RequestBuilder2> {

    public Object tag;

    public int connectTimeout = 0;
    public int timeoutMillis = 0;
    public int retryCount = 0;

    public boolean followRedirects = true;
    public String userAgent;

    public Converter converter;
    public boolean cancelable;

    public Headers headers;
    public Request.Builder requestBuilder;
    public boolean cacheEnabled;
    public boolean useCache;
    public Handler handler;
    public NetworkManagerBase clientConfig;
    public Request request;
    public String traceId;
    public OkHttpClient client;
    public ExecutorConfig executorConfig;
    /**
     * Non-null only when cacheEnabled is set; execute later fills in its exception, end time and
     * tag.
     */
    public RequestRecord record = null;

    public Proxy proxy;
    public CookieHelper cache;

    public HttpUrl url;
    public JSONObject params;

    public TransferListener<Request> pendingRequest;
    public ResetHandler retryPolicy;

    public boolean retryOnFailure;

    public int maxAge = 0;

    public abstract void configure(T builder);

    public abstract Request buildRequest(RequestBody body);

    public abstract RequestBody createBody();

    public ApiRequest2(T requestBuilder) {
        clientConfig = requestBuilder.clientConfig;

        client = clientConfig.httpClient;
        retryPolicy = clientConfig.retryPolicy;
        // onCreated runs before the url check below, so it has already been called when a missing
        // url makes the constructor throw.
        clientConfig.onCreated();

        handler = clientConfig.handler;

        url = requestBuilder.url;
        tag = requestBuilder.tag;

        connectTimeout = requestBuilder.connectTimeout;
        timeoutMillis = requestBuilder.timeoutMillis;
        retryCount = requestBuilder.retryCount;
        followRedirects = requestBuilder.followRedirects;
        userAgent = requestBuilder.userAgent;
        converter = requestBuilder.converter;

        cancelable = requestBuilder.forceNetwork;
        cache = requestBuilder.cookie;
        cacheEnabled = requestBuilder.cacheEnabled;
        maxAge = requestBuilder.maxAge;

        params = requestBuilder.params;

        proxy = requestBuilder.proxy;
        retryOnFailure = requestBuilder.retryOnFailure;

        useCache = requestBuilder.useCache;

        if (url == null) {
            throw new IllegalArgumentException(
                    " url not set, please check");
        }

        // A random UUID's 36-character form minus its four dashes gives a 32-character lowercase
        // hex id. The header is added to the builder that was passed in, and only then are the
        // headers built.
        String traceId = UUID.randomUUID().toString().toLowerCase().replace("-","");
        this.traceId = traceId;
        requestBuilder.headers.add("X-Bd-Traceid", traceId);
        this.headers = requestBuilder.headers.build();

        if (cacheEnabled) {
            record = new RequestRecord();
            record.url = url.toString();
            record.maxAge = requestBuilder.maxAge;
            record.staleAge = requestBuilder.staleAge;
        }

        this.requestBuilder = new Request.Builder();
        this.requestBuilder.url(url);
        if (this.tag != null) {
            this.requestBuilder.tag(this.tag);
        }

        if (cacheEnabled) {
            this.requestBuilder.tag(this);
        }

        // An empty header set leaves the Request.Builder's headers untouched.
        if (headers != null && headers.size() > 0) {
            this.requestBuilder.headers(headers);
        }

        // These three subclass hooks run inside this constructor, before any subclass field
        // initializers or constructor body, so they may only rely on the fields set above.
        configure(requestBuilder);

        RequestBody body = createBody();
        this.request = buildRequest(body);
    }

    public Response execute() {
        try {
            ResponseDispatcher requester = new ResponseDispatcher(this);
            requester.init();
            try {
                requester.connect();
                Response response = requester.call.execute();
                if (response != null) {
                    requester.notifyResponse(requester.apiRequest.request, response.code(), response.message());
                }
                return response;
            } catch (IOException e) {
                // When the client config reports the network disabled, the IOException is replaced
                // by AdUtils' wrapped form before it is recorded and rethrown.
                if (!requester.apiRequest.clientConfig.isNetworkEnabled()) {
                    e = AdUtils.wrapException(e);
                }
                RequestRecord record = requester.apiRequest.record;
                if (record != null) {
                    record.exception = e;
                }
                throw e;
            } catch (NullPointerException e) {
                RequestRecord record = requester.apiRequest.record;
                if (record != null) {
                    record.exception = e;
                }
                throw e;
            } finally {
                // Runs on success and on failure, but stamps the end time only when a record
                // exists.
                long endTime = System.currentTimeMillis();
                ApiRequest2<?> owner = requester.apiRequest;
                RequestRecord record = owner.record;
                if (record != null) {
                    record.endTime = endTime;
                    record.tag = owner.clientConfig.getHandler();
                }
            }
        } catch (Throwable t) {
            // Any Throwable, including a checked IOException from connect or execute, is rethrown
            // unchanged even though execute declares none.
            throw sneakyThrow(t);
        }
    }

    public <T> RequestHandle enqueue(ResponseHandler<T> handler) {
        ResponseDispatcher requester = new ResponseDispatcher(this);
        requester.init();
        try {
            requester.connect();
        } catch (IOException e) {
            // A connect failure goes to the handler right away, and the dispatcher is still
            // returned as the handle with nothing enqueued.
            requester.onError(null, handler, e);
            return requester;
        }
        requester.call.enqueue(new ResponseDispatcherCallback(requester, null, handler));
        return requester;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so nothing is checked and the original throwable
        // leaves as it is; the return type only lets callers write throw.
        throw (E) thrown;
    }
}

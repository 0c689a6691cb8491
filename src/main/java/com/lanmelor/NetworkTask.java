/*
 * Base for requests to a novel service endpoint, where the endpoint is chosen by appending the
 * task's type to a base URL. Subclasses supply request parameters through buildParams and a
 * response parser through createParser. loadAsync, loadAsyncPriority and loadSync each check
 * connectivity first. They then run the task on an executor or on the calling thread. run builds a
 * GET request with retry settings and attaches a ContentLoader2 wrapping this task. parseBody
 * turns a response string into T, using either jsonParser or createParser depending on
 * isNewFormat.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public abstract class NetworkTask<T> implements Runnable {

    public static final boolean DEBUG = AppEnvironment.isDebug;
    /**
     * This value is computed once, at class initialisation. A type of "chapter" gives a url of the
     * base URL followed by "&type=chapter".
     */
    public static final String requestUrlPrefix = NovelUtils3.getBaseUrl() + "&type=";

    /**
     * 请求网址
     */
    public String url;

    public Callback6<T> callback;

    /**
     * Chooses the parseBody path. The default, true, uses extractInfo and createParser; false uses
     * jsonParser on the response's json.
     */
    public boolean isNewFormat = true;

    public Context context;

    public String type;

    public HttpClient httpClient;

    public JsonParser<T> jsonParser;

    /**
     * Handed to the request builder's setRetryCount in run.
     */
    public int retryCount = 0;

    /**
     * The context and HTTP client come from app-wide singletons, so no context argument is needed.
     */
    public NetworkTask(String type, int retryCount) {
        this.context = AppEnvironment.getContext();
        this.httpClient = HttpClient.getInstance();
        this.url = requestUrlPrefix + type;
        this.type = type;
        this.retryCount = retryCount;
    }

    /**
     * 拼上各自参数
     *
     * @return 各自的请求参数列表
     */
    public abstract List<KeyValuePair<?>> buildParams();

    /**
     * 异步加载接口(根据url请求服务端)
     *
     * @return 如果发起异步请求成功，返回true，否则返回false
     */
    public boolean loadAsync() {
        // Without a network connection the task is not queued and the caller gets false.
        if (!NovelShelfUtils.isNetworkConnected(context)) {
            if (DEBUG) {
                Log.e("NovelBaseTask", "Network is not available");
            }
            return false;
        }
        // The task is queued under the name "novel_" followed by its type.
        NovelShelfUtils.executeTask(this, "novel_" + type);
        return true;
    }

    /**
     * 异步加载接口，通过 submitTask 提交。
     *
     * @return 如果发起异步请求成功，返回true，否则返回false
     */
    public boolean loadAsyncPriority() {
        if (!NovelShelfUtils.isNetworkConnected(context)) {
            if (DEBUG) {
                Log.e("NovelBaseTask", "Network is not available");
            }
            return false;
        }
        // Same checks as loadAsync, but the task is submitted through submitTask with an extra
        // argument of 1.
        NovelShelfUtils.submitTask(this, "novel_" + type, 1);
        return true;
    }

    public abstract ApiRequest<T> createParser();

    @Override
    public void run() {
        try {
            // An invalid URL ends the run with no request. An exception thrown by the check itself
            // is only printed, and the request still goes ahead.
            if (!UrlValidator.isValid(url)) {
                if (DEBUG) {
                    LogUtil.warn("NovelBaseTask", "Invalid url: " + url);
                }
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This lowers the current thread's priority. Because loadSync calls run directly, it also
        // affects the caller's worker thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        List<KeyValuePair<?>> params = buildParams();
        String finalUrl = ReaderHelper2.normalizeUrl(url);
        final RequestBuilder request = httpClient.createClient(AppEnvironment.getContext()).get(finalUrl);
        StatsReporter2.refreshBduss();
        final RequestBuilder headerRequest = request.addHeader("Cookie", "BDUSS=" + (String) null);
        Marker7 serviceHandle = AppEnvironment.createSettings().serviceHandle;
        if (serviceHandle != null) {
            ((ServiceHandle) serviceHandle).requestBflagService(true, true);
        }
        final RequestBuilder builder = headerRequest.setParams(null);
        // Each pair from buildParams becomes a request parameter, with its value converted by
        // valueString. buildParams must not return null, or the iterator call throws.
        Iterator<KeyValuePair<?>> it = params.iterator();
        while (it.hasNext()) {
            KeyValuePair<?> next = (KeyValuePair<?>) it.next();
            builder.addParam(next.key, next.valueString());
        }
        builder.setRetry(true);
        builder.setPriority(11);
        builder.setRetryCount(retryCount);
        // build() returns a CancelToken, and a ContentLoader2 wrapping this task is attached to it
        // as load listener. An exception while attaching is swallowed.
        final CancelToken cancelToken = builder.build();
        try {
            cancelToken.setLoadListener(new ContentLoader2(this));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Returns null for an empty or unparsable body, a non-zero code, a missing json, info or
     * parser, or an OutOfMemoryError while parsing. Otherwise it returns the parsed T.
     */
    public final T parseBody(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            return null;
        }
        HttpResponse4 result = HttpResponse4.parse(responseBody);
        if (result == null) {
            return null;
        }
        if (result.code != 0) {
            return null;
        }

        if (!isNewFormat) {
            if (result.json == null) {
                return null;
            }
            JsonParser<T> parser = jsonParser;
            if (parser == null) {
                return null;
            }
            try {
                return parser.parse(result.json);
            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError a garbage collection is requested and null is returned
                // instead of the error propagating.
                System.gc();
                return null;
            }
        }
        // In the new format, the payload is looked up under "novel" and this task's type, then
        // passed together with the whole response to the subclass's parser.
        SignInInfo info = result.extractInfo("novel", type);
        if (info == null) {
            return null;
        }

        ApiRequest<T> apiRequest = createParser();
        if (apiRequest == null) {
            return null;
        }
        try {
            return apiRequest.parseResponse(result, info);
        } catch (OutOfMemoryError e) {
            System.gc();
            return null;
        }
    }

    /**
     * 因为该函数内有网络请求，因此必须在工作线程中调用
     *
     * @return 网络可用并已执行请求时返回true，否则返回false
     */
    public boolean loadSync() {
        if (!NovelShelfUtils.isNetworkConnected(context)) {
            if (DEBUG) {
                Log.e("NovelBaseTask", "Network is not available");
            }
            return false;
        }
        // run executes on the calling thread. true only means run was reached; an invalid URL
        // still returns true with no request sent.
        run();
        return true;
    }

    public static boolean isChapterType(NetworkTask task) {
        // TextUtils.equals treats two nulls as equal, so a null type matches neither "chapter" nor
        // "offlinechapter".
        return TextUtils.equals(task.type, "chapter") || TextUtils.equals(task.type, "offlinechapter");
    }

    public static Object parseBodyOf(NetworkTask task, String responseBody) {
        return task.parseBody(responseBody);
    }

    public static Callback6 getCallback(NetworkTask task) {
        return task.callback;
    }
    /** Sends the request in the background, as loadAsync. */
    public boolean start() {
        return loadAsync();
    }

    /**
     * Apart from execute, the members from here to the end have empty bodies or return null or
     * false. These fields are not read anywhere in this class.
     */
    public Object contentRequestCode;
    public void logInfo(String arg0, String arg1) {
    }

    public void logDebug(String arg0, String arg1) {
    }

    public Object shelfSyncId;
    public void logWarn(String arg0, String arg1) {
    }

    /** Sends the request in the background (loadAsync); the answer goes to the callback. */
    public String execute() {
        // The boolean from loadAsync is discarded, so this always returns null.
        loadAsync();
        return null;
    }

    public String lastUpdateDefault;
    public Object readTimeSyncApi;
    public Object requestConfig;
    public static boolean getListener(com.lanmelor.NetworkTask arg0) {
        return false;
    }

    public static Object getCachedContent(com.lanmelor.NetworkTask arg0, String arg1) {
        return null;
    }

    public Object requestType;
    public Object parser;
    public Object cacheEnabled;
    public void putString(String arg0, String arg1) {
    }

    public void putLong(String arg0, Object arg1) {
    }

    public void putBoolean(String arg0, boolean arg1) {
    }

    public android.content.SharedPreferences preferences;
    public Object encode(String arg0) {
        return null;
    }

    public com.lanmelor.ApiRequest<String> getRequest() {
        return null;
    }

    public java.util.List<com.lanmelor.KeyValuePair<?>> buildRequestParams() {
        return null;
    }

    public com.lanmelor.ResponseParser<app.message.ChapterInfo> getResponseParser() {
        return null;
    }

    public Object parseResponse(com.lanmelor.HttpResponse2 arg0, com.lanmelor.RequestContext arg1) {
        return null;
    }

    public com.lanmelor.ApiRequest<com.lanmelor.ShelfData> getParser() {
        return null;
    }

    public java.util.List<com.lanmelor.KeyValuePair<?>> getParams() {
        return null;
    }

    public Object checkResult(com.lanmelor.HttpResponse4 arg0, com.lanmelor.SignInInfo arg1) {
        return null;
    }

    public org.json.JSONObject parse(com.lanmelor.HttpResponse2 arg0, com.lanmelor.RequestContext arg1) {
        return null;
    }

    public com.lanmelor.ApiRequest<app.main.network.message.model.AppMessage> createRequest() {
        return null;
    }
}

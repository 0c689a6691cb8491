package com.lanmelor;

/**
 * The novel server request base under its other name: a {@link NetworkTask} (type and retry
 * count); callers that only hold a task use NetworkTask itself.
 */
public abstract class NovelBaseTask<T> extends NetworkTask<T> {

    public NovelBaseTask(String type, int retryCount) {
        super(type, retryCount);
    }

    public long parseId(String arg0) {
        return 0L;
    }

    public void logError(String arg0, String arg1) {
    }

    public Object apiConfig;
    public Object resultCallback;
    public java.util.List<com.lanmelor.KeyValuePair<?>> getRequestParams() {
        return null;
    }

    public Object parseResponse(com.lanmelor.NovelHttpResponse arg0, com.lanmelor.SignInInfo arg1) {
        return null;
    }

    public com.lanmelor.ApiRequest<String> getApiRequest() {
        return null;
    }

    public com.lanmelor.ToastHelper getString(Object arg0, String arg1) {
        return null;
    }

    public com.lanmelor.ToastHelper getString(String arg0, String arg1) {
        return null;
    }
}

package com.lanmelor;

import java.util.zip.GZIPInputStream;

/** Hands a task's HTTP response to the task's callback (set on its CancelToken). */
public class ContentLoader2 {
    public final NetworkTask loader;

    public ContentLoader2(NetworkTask loader) {
        this.loader = loader;
    }

    public Object readBody(final ResponseWrapper resp) {
        String rst = null;
        if (resp == null || resp.response == null) {
            return null;
        }
        // Successful chapter responses are gzip-compressed, so they are inflated before decoding.
        // Any error there is only printed, and null is returned.
        if (resp != null && resp.response.isSuccessful() && NetworkTask.isChapterType(loader)) {
            try {
                GZIPInputStream gi = new GZIPInputStream(resp.response == null || resp.response.body() == null ? null : resp.response.body().byteStream());
                rst = StreamTextReader.readStreamToString(gi);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                rst = resp.readString();
            } catch (OutOfMemoryError oom) {
                System.gc();
            }
        }
        return rst;
    }

    public void onError(Exception e) {
        if (NetworkTask.getCallback(loader) != null) {
            NetworkTask.getCallback(loader).onFailure();
        }
    }

    public void onLoaded(String body, int webResponseCode) {
        // The parsed body decides the outcome: non-null reports success, null reports failure.
        // Nothing is sent when no callback is registered.
        Object result = NetworkTask.parseBodyOf(loader, body);
        if (NetworkTask.getCallback(loader) != null) {
            if (result != null) {
                NetworkTask.getCallback(loader).onSuccess(result);
            } else {
                NetworkTask.getCallback(loader).onFailure();
            }
        }
    }
}

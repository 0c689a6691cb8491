package com.lanmelor;

import java.util.zip.GZIPInputStream;

public class ContentLoader2 implements ResultListener {
    public final NetworkTask loader;

    public ContentLoader2(NetworkTask loader) {
        this.loader = loader;
    }

    @Override
    public Object readBody(final ResponseWrapper resp) {
        String rst = null;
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

    @Override
    public void onError(Exception e) {
        if (NetworkTask.getListener(loader) != null) {
            NetworkTask.getListener(loader).onFailure();
        }
    }

    @Override
    public void onLoaded(String url, int webResponseCode) {
        // The cached content for this url decides the outcome: non-null reports success, null
        // reports failure. Nothing is sent when no listener is registered.
        Object result = NetworkTask.getCachedContent(loader, url);
        if (NetworkTask.getListener(loader) != null) {
            if (result != null) {
                NetworkTask.getListener(loader).onSuccess(result);
            } else {
                NetworkTask.getListener(loader).onFailure();
            }
        }
    }
}

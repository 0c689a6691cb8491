/*
 * Loads typefaces per request and style. It first checks a 16-entry LRU cache keyed by identifier
 * and style, and otherwise queues a fetch on a background executor. Concurrent requests for the
 * same key are merged: the first caller registers a pending list under lock and starts one fetch,
 * and later callers only append their consumer. fetchFont asks the font provider, maps its status
 * to a result code and caches any typeface it creates.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {

    /**
     * Maps each key to the consumers waiting on its request. It is read and written only while
     * holding lock.
     */
    public static final CompactArrayMap<String, ArrayList<ValueConsumer<TypefaceResult>>> pendingRequests;
    public static final ExecutorService executor;
    public static final Object lock;

    public static final SimpleLruCache<String, Typeface> typefaceCache;

    public static String createKey(FontRequest request, int style) {
        // For example, identifier "abc" with style 1 gives "abc-1", so each style of a font is
        // cached and fetched separately.
        return request.identifier + "-" + style;
    }

    /**
     * Loads a font asynchronously, returning the cached typeface if present.
     */
    public static Typeface requestFont(final Context context, final FontRequest request,
                                       final int style, final Executor executor,
                                       final FontRequestCallback callback) {
        String id = createKey(request, style);

        Typeface cached = typefaceCache.get(id);
        if (cached != null) {
            // On a cache hit the callback runs synchronously on the caller's thread before the
            // typeface is returned.
            callback.onResult(new TypefaceResult(cached));
            return cached;
        }

        ValueConsumer<TypefaceResult> consumer = new CallbackConsumer(callback);
        synchronized (lock) {
            ArrayList<ValueConsumer<TypefaceResult>> pendingReplies = pendingRequests.get(id);
            // An existing list means a request for this key is already pending. The consumer joins
            // it and no second fetch starts.
            if (pendingReplies != null) {
                pendingReplies.add(consumer);
                return null;
            }
            pendingReplies = new ArrayList<>();
            pendingReplies.add(consumer);
            pendingRequests.put(id, pendingReplies);
        }

        FontFetchTask fetcher = new FontFetchTask(id, context, request, style);
        // A null executor falls back to the shared pool, which runs one fetch at a time.
        Executor mainExecutor = executor == null ? TypefaceLoader.executor : executor;
        FontReplyConsumer reply = new FontReplyConsumer(id);
        // Replies go to the calling thread's looper, or to the main looper when the calling thread
        // has none.
        Handler handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        mainExecutor.execute(new ReplyRunnable<>(handler, fetcher, reply));
        return null;
    }

    public static TypefaceResult fetchFont(
            final String id, final Context context, final FontRequest request,
            final int style) {

        // The cache is checked again because an earlier fetch may have filled it after the
        // caller's check.
        Typeface cached = typefaceCache.get(id);
        if (cached != null) {
            return new TypefaceResult(cached);
        }

        FontFamilyResult providerInfo;
        try {
            providerInfo = FontProviderHelper.getFontFamilyResult(context,
                    request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package maps to -1.
            return new TypefaceResult(-1);
        }

        int resultCode = getResultCode(providerInfo);
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }

        Typeface typeface = TypefaceCompatHelper.impl.createFromFontInfo(context, null,
                providerInfo.fonts, style);

        if (typeface != null) {
            typefaceCache.put(id, typeface);
            return new TypefaceResult(typeface);
        }
        // -3 means the provider returned usable fonts but no typeface could be built from them.
        return new TypefaceResult(-3);
    }

    /**
     * Provider status 0 gives 1 when there are no fonts, otherwise the first non-zero font code,
     * with negative codes turned into -3. For example, font codes [0, 2, -1] give 2. Provider
     * status 1 gives -2, and any other status gives -3.
     */
    private static int getResultCode(FontFamilyResult providerInfo) {
        if (providerInfo.statusCode == 0) {
            FontInfo[] requestStatuses = providerInfo.fonts;
            if (requestStatuses == null || requestStatuses.length == 0) {
                return 1;
            }
            int statusCode = 0;
            for (FontInfo status : requestStatuses) {
                int leafStatusCode = status.resultCode;
                if (leafStatusCode != 0) {
                    if (leafStatusCode < 0) {
                        statusCode = -3;
                    } else {
                        statusCode = leafStatusCode;
                    }
                    break;
                }
            }
            return statusCode;
        } else if (providerInfo.statusCode == 1) {
            return -2;
        } else {
            return -3;
        }
    }

    static {
        typefaceCache = new SimpleLruCache<>(16);
        int backgroundPriority = Process.THREAD_PRIORITY_BACKGROUND;
        PriorityThreadFactory threadFactory = new PriorityThreadFactory("fonts-androidx", backgroundPriority);
        // With no core threads and at most one thread, fetches run one after another, and the
        // unbounded deque holds the rest.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                /* corePoolSize= */ 0, /* maximumPoolSize= */ 1,
                /* keepAliveTime= */ 10000,
                TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), threadFactory);
        // An idle worker stops after 10 seconds, so no thread stays alive between bursts of
        // requests.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new CompactArrayMap<>();

    }

}

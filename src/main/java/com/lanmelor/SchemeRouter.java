/*
 * Routes scheme URIs carried by a UriCursor to handlers and leaves a JSON result with a status on
 * the cursor. Static state holds handler classes by name, an interceptor chain, scheme redirects
 * and a short history of recent URIs; a constructor fills the first two from default lists built
 * in the static block when they are empty. dispatch2 records the URI, substitutes a "senior" URI,
 * applies a redirect, runs interceptors, tries a first-level dispatcher picked by the first
 * segment, then falls back to this router's own handling and an optional "backup" URI. A 301 or
 * 302 result can re-run dispatch with the cursor as it was before the senior swap.
 */
package com.lanmelor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All scheme dispatcher is registered here.
 */
public class SchemeRouter extends BaseHandler {

    public static final boolean DEBUG = DebugConfig.DEBUG;

    public static final String LOG_TAG = SchemeRouter.class.getSimpleName();

    /**
     * Shared by all instances; filled from defaultInterceptors only while it holds no
     * interceptors.
     */
    public static InterceptorChain dispatchRegistry = new InterceptorChain();

    /**
     * Handler name to handler class, read by findHandlerClass; filled from defaultDispatchers only
     * while empty.
     */
    public static HashMap<String, Class<? extends BaseHandler>> dispatcherClasses = new HashMap<>();

    /**
     * Keys are compared with the scheme computed in dispatch2, and the value replaces that text
     * inside the full URI string.
     */
    public static HashMap<String, String> schemeRedirects = new HashMap<>();

    // Recently dispatched schemes with their dispatch time, oldest first.
    public static Queue<CacheRecord2> recentRequests = new ConcurrentLinkedQueue<>();

    public static List<BaseHandler> defaultDispatchers;

    public static List<Interceptor> defaultInterceptors;

    /**
     * Per instance and keyed by the first segment of the URI; filled only through
     * addFirstLevelDispatcher.
     */
    public HashMap<String, BaseHandler> firstLevelDispatchers = new HashMap<>();

    static {
        // Each supplier is set before get is called, so both default lists come from their
        // suppliers.
        LazyList<Interceptor> lm = LazyList.create();
        lm.setSupplier(new DefaultInterceptor());
        LazyList<BaseHandler> lm1 = LazyList.create();
        lm1.setSupplier(new ListProvider2());
        defaultDispatchers = lm1.get();
        defaultInterceptors = lm.get();
    }

    public SchemeRouter() {
        // Locking on the class keeps two constructors from filling the shared registries at once.
        synchronized (SchemeRouter.class) {
            if (defaultDispatchers != null && dispatcherClasses.isEmpty()) {
                for (BaseHandler acit : defaultDispatchers) {
                    // A repeated name throws in debug builds; otherwise the first handler with
                    // that name keeps its class.
                    if (dispatcherClasses.get(acit.getName()) != null) {
                        if (DEBUG) {
                            throw new IllegalArgumentException("duplicate schemeDispatcher name:" +
                                    acit.getName());
                        }
                    } else {
                        dispatcherClasses.put(acit.getName(), acit.getClass());
                    }
                }
            }

            if (defaultInterceptors != null && dispatchRegistry.interceptors.isEmpty()) {
                for (Interceptor ite : defaultInterceptors) {
                    dispatchRegistry.add(ite);
                }
            }
        }
    }

    /**
     * Dispatches the cursor's uri and returns whether it was handled.
     */
    public boolean dispatch2(Context context, UriCursor cursor, JsBridge6 bridge) {
        boolean successful = false;
        try {
            if (cursor.uri != null) {
                // Keep at most 10 records; drop the oldest one when full or older than ten minutes.
                if (recentRequests.size() < 10) {
                    CacheRecord2 cache = recentRequests.peek();
                    if (cache != null) {
                        // With Math.abs, a record more than ten minutes in the future also counts
                        // as stale; 10 * 60 * 1000 is 600000 ms. Only the head is checked, so at
                        // most one record is dropped per call.
                        long delta = System.currentTimeMillis() - cache.time;
                        delta = Math.abs(delta);
                        boolean outOfDate = delta > 10 * 60 * 1000;
                        if (outOfDate) {
                            recentRequests.poll();
                        }
                    }
                } else {
                    recentRequests.poll();
                }

                String scheme = cursor.uri.toString();
                recentRequests.offer(new CacheRecord2(scheme, System.currentTimeMillis()));
            }
        } catch (Exception ignored) {
            if (DEBUG) {
                Log.d(LOG_TAG, ignored.getMessage());
            }
        }

        // Dispatch the "senior" uri instead; the original cursor without it is kept for a retry.
        UriCursor seniorCursor = null;
        if (cursor.getParam("senior") != null) {
            String seniorUri = cursor.getParam("senior");
            seniorCursor = cursor.clone();
            seniorCursor.removeParam("senior");
            // The new cursor carries only the senior URI and the original mode.
            cursor = new UriCursor(Uri.parse(seniorUri), cursor.mode);
        }

        // Compute scheme.
        String scheme = "";
        // Example: a local URI with path "/video/play" gives "video/play"; a non-local URI with
        // host "video" and path "/play" gives the same. A local URI whose path is just "/" falls
        // to host plus path.
        if (cursor.uri != null) {
            if (OrderJsonBuilder.isLocalUri(cursor.uri)
                    && cursor.uri.getPath() != null
                    && cursor.uri.getPath().length() > 1) {
                scheme = cursor.uri.getPath().substring(1);
            } else {
                scheme = cursor.uri.getHost() + cursor.uri.getPath();
            }
        }

        // Apply a registered redirect for this scheme.
        String newScheme = schemeRedirects.get(scheme);
        if (newScheme != null) {
            newScheme = schemeRedirects.get(scheme);
            if (cursor.uri != null && scheme != null && newScheme != null) {
                String mostNewScheme = cursor.uri.toString().replace(scheme, newScheme);
                if (!TextUtils.isEmpty(mostNewScheme)) {
                    cursor.uri = Uri.parse(mostNewScheme);
                    cursor.segments = OrderJsonBuilder.segmentsOf(cursor.uri);
                }
            }
        }

        // Interceptors see the cursor after the senior swap and redirect, before any handler runs.
        dispatchRegistry.intercept(context, cursor, bridge);

        // The first-level dispatcher works on this clone, while cursor is what the fallback
        // handling and backup step below use.
        UriCursor logCursor = cursor.clone();
        // Use the very substring category name to dispatch, rather than total scheme.
        String category = logCursor.nextSegment(true);
        if (!TextUtils.isEmpty(category)) {
            BaseHandler dispatcher = firstLevelDispatchers.get(category);
            if (dispatcher != null) {
                boolean handled = dispatcher.handleDispatch(context, logCursor, bridge);
                if (logCursor.json != null) {
                    int status = logCursor.json.optInt("status", -1);
                    // A first-level result ends dispatch unless its status is 301 or 302; a
                    // missing status reads as -1 and is reported, while 0 is returned without a
                    // report.
                    if (!(status == 301 || status == 302)) {
                        if (status != 0) {
                            OrderJsonBuilder.reportStatus(bridge, logCursor, logCursor.json);
                        }
                        cursor.json = logCursor.json;
                        return handled;
                    }
                } else if (handled) {
                    return true;
                }
            }
        }

        // Not able to handle.
        if (!canHandle(context, cursor)) {
            // 401 is set without calling handleDispatch when the cursor has no URI or an
            // unsupported mode.
            cursor.json = OrderJsonBuilder.build(null, 401);
        } else {
            successful = handleDispatch(context, cursor, bridge);
        }

        // Try the "backup" uri when dispatching failed.
        if (!successful && cursor.getParam("backup") != null) {
            String backupScheme = cursor.getParam("backup");
            UriCursor backupCursor = new UriCursor(Uri.parse(backupScheme), logCursor.mode);
            // The backup cursor takes the same mode and goes through the full dispatch, including
            // its own senior, redirect and backup parameters, then replaces cursor so its JSON is
            // used below.
            successful = dispatch2(context, backupCursor, bridge);
            cursor = backupCursor;
        }

        // Get the json result and report status if it should.
        JSONObject json = logCursor.json != null ? logCursor.json : cursor.json;
        if (logCursor.json != null && cursor.json != null) {
            int logStatus = logCursor.json.optInt("status", -1);
            int cursorStatus = cursor.json.optInt("status", -1);
            json = logStatus == 302 && cursorStatus == 301 ? logCursor.json : cursor.json;
        }

        // With success and no cursor JSON, cursor.json takes whatever first-level JSON exists,
        // which may be null.
        if ((successful && cursor.json == null) || json == null) {
            cursor.json = json;
            return successful;
        }
        // 兜底响应
        int status = json.optInt("status", -1);
        if (status == 301 || status == 302) {
            // Re-dispatching the cursor without "senior" returns its result directly, skipping the
            // status report below.
            if (seniorCursor != null) {
                return dispatch2(context, seniorCursor, bridge);
            } else if (cursor.getParam("upgrade") != null
                    && cursor.getParam("upgrade").equals("1")) {
                Uri uri = cursor.uri;
                // removeParam takes "upgrade" out, so the event is sent once per cursor and never
                // for external cursors.
                if (TextUtils.equals(cursor.removeParam("upgrade"), "1")
                        && !cursor.isExternal) {
                    // The reporting helper is initialized with the context before the event is
                    // sent.
                    NovelUtils3.getInstance().init(context);
                    JSONObject baby = new JSONObject();
                    try {
                        baby.put("scheme", uri == null ? "null" : uri.toString());
                    } catch (JSONException ignored) {
                        ignored.printStackTrace();
                    }
                    NovelUtils3.getInstance().reportEvent("328", baby.toString());
                }
            }
        }
        // Positive statuses are reported, including 301 and 302 after the upgrade step; 0 and the
        // -1 default are not.
        if (status > 0) {
            OrderJsonBuilder.reportStatus(bridge, cursor, json);
        }
        cursor.json = json;
        return successful;
    }

    @Override
    public boolean canHandle(Context context, UriCursor cursor) {
        // Requires a URI and a mode of "inside" or "outside"; with debugEnabled any mode passes.
        return cursor != null && cursor.uri != null
                && (TextUtils.equals(cursor.mode, "inside")
                || TextUtils.equals(cursor.mode, "outside")
                || BaseHandler.debugEnabled);
    }

    /**
     * Marks the cursor with a 302 response and reports it as not handled.
     */
    @Override
    public boolean dispatch(Context context, UriCursor cursor, JsBridge6 bridge) {
        cursor.json = OrderJsonBuilder.build(null, 302);
        return false;
    }

    /**
     * The body is empty; calling it still loads and initializes the class, which runs the static
     * block that builds the default lists.
     */
    public static void warmUp() {
    }

    /**
     * An empty scheme or null handler is ignored, and a repeated scheme replaces the earlier
     * handler.
     */
    public void addFirstLevelDispatcher(String scheme, BaseHandler handler) {
        if (!TextUtils.isEmpty(scheme) && handler != null) {
            firstLevelDispatchers.put(scheme, handler);
        }
    }

    @Override
    public String getName() {
        return "dispatcher_not_first_level";
    }

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String category) {
        // Returns null for a category that has no registered class.
        return dispatcherClasses.get(category);
    }
}

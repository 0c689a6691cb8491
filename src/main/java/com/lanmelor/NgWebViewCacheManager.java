/*
 * Hands out NgWebView instances from two stacks, a recycled one and a pre-created cache, and
 * creates a new view when both are empty. Every view it creates wraps its context in a
 * MutableContextWrapper, which lets bindContext swap the base context to the caller's Activity
 * when a stored view is reused. prepareWebView fills the cache ahead of time using the application
 * context, and acquireWebView later rebinds those views. A single lazily created instance is
 * shared through getInstance.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.util.Log;

import com.baidu.searchbox.ng.browser.NgWebView;

import java.util.Stack;

public final class NgWebViewCacheManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile NgWebViewCacheManager instance = null;
    public static final boolean DEBUG = BuildConfigHolder.ENABLED;
    public Stack<NgWebView> cachedWebViews = new Stack<>();
    public Stack<NgWebView> recycledWebViews = new Stack<>();
    public final Object lock = new Object();

    public static NgWebViewCacheManager getInstance() {
        if (instance == null) {
            synchronized (NgWebViewCacheManager.class) {
                if (instance == null) {
                    instance = new NgWebViewCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves the Activity behind the context first; a context that neither is nor wraps an
     * Activity, such as the application context, becomes null and makes acquireWebView throw.
     */
    public NgWebView obtainDefaultWebView(Context context) {
        return acquireWebView(getActivityFromContext(context), false);
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found, returning null on a
     * null context or when the chain ends elsewhere.
     */
    public static Activity getActivityFromContext(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final NgWebView acquireWebView(Context context, boolean isRecycle) {
        if (context == null) {
            throw new IllegalStateException(" your context can not be null or applicationContext.");
        }
        if (DEBUG) {
            Log.d("NgWebViewCacheManager", "start obtainNgWebView context name : " + context.getClass().getSimpleName());
        }
        // Recycled views are tried first, and only when isRecycle is set; a null popped from that
        // stack falls through to the cache.
        if (isRecycle && this.recycledWebViews != null && !this.recycledWebViews.isEmpty()) {
            NgWebView recycledWebView = this.recycledWebViews.pop();
            if (recycledWebView != null) {
                if (DEBUG) {
                    Log.d("NgWebViewCacheManager", "acquireWebViewInternal obtain recycled ngWebView");
                }
                return bindContext(context, recycledWebView);
            }
        }
        if (this.cachedWebViews != null && !this.cachedWebViews.isEmpty()) {
            NgWebView ngWebView = this.cachedWebViews.pop();
            // A null entry in the cache is discarded and replaced by a fresh view instead of being
            // returned.
            if (ngWebView == null) {
                synchronized (this.lock) {
                    System.currentTimeMillis();
                    return new NgWebView(new MutableContextWrapper(context));
                }
            }
            if (DEBUG) {
                Log.d("NgWebViewCacheManager", "acquireWebViewInternal obtain cache ngWebView");
            }
            return bindContext(context, ngWebView);
        }
        if (DEBUG) {
            Log.d("NgWebViewCacheManager", "acquireWebViewInternal create new ngWebView");
        }
        System.currentTimeMillis();
        return new NgWebView(new MutableContextWrapper(context));
    }

    public final NgWebView bindContext(Context context, NgWebView webView) {
        if (context != null && webView != null) {
            if (DEBUG) {
                Context oldContext = webView.getContext();
                if (oldContext instanceof MutableContextWrapper) {
                    oldContext = ((MutableContextWrapper) webView.getContext()).getBaseContext();
                }
                Log.d("NgWebViewCacheManager", " pop a NgWebView , the context is    : " + oldContext.getClass().getSimpleName());
                Log.d("NgWebViewCacheManager", " then the mCachedNgWebViewStack size   : " + this.cachedWebViews.size());
            }
            // The cast relies on the view having been built on a MutableContextWrapper, as every
            // view made here is.
            MutableContextWrapper mMutableContextWrapper = (MutableContextWrapper) webView.getContext();
            mMutableContextWrapper.setBaseContext(context);
        }
        return webView;
    }

    public void prepareWebView() {
        if (DEBUG) {
            Log.d("NgWebViewCacheManager", "prepare a NewNgWebView");
        }
        // Each call adds at most one view, and none once the cache already holds two.
        if (this.cachedWebViews.size() < 2) {
            NgWebView newNgWebView = new NgWebView(new MutableContextWrapper(AppContextHolder.getInstance().getContext()));
            this.cachedWebViews.push(newNgWebView);
        }
        if (DEBUG) {
            Log.d("NgWebViewCacheManager", "mCachedNgWebViewStack size: " + this.cachedWebViews.size());
        }
    }
}

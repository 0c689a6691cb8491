/*
 * Implements BrowserBridge hooks for a light browser web view. createHandler builds a light-mode
 * BrowserView and exposes its JS interface, and initWebView attaches the send-intent and reader
 * bridges. onActivityResult reads bridge ids from the returned Intent. It passes each id to
 * createBridge, which builds the registered class by reflection, and attaches the result under the
 * name held in the class's public JAVASCRIPT_INTERFACE_NAME field. Most entry points return early
 * when isValidView rejects the web view.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.ng.browser.NgWebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;

import app.novel.browser.BrowserMode;

public class LightBrowserBridge implements BrowserBridge {
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, Class> bridgeClasses;

    static {
        // Id-to-class registry read by createBridge; the static block registers id 9997, and an
        // unregistered id yields no bridge.
        bridgeClasses = new HashMap<>();
        bridgeClasses.put(9997, ReaderJsBridge.class);
    }

    @Override
    public Object createHandler(Context context, BdSailorWebView webView, PresenterCallback callback, BaseUrlProvider urlProvider) {
        if (!isValidView(webView)) {
            return null;
        }
        BrowserView browserView = (callback != null) ? new BrowserView(context, webView, null, callback) : new BrowserView(context, webView, null, null);
        browserView.setPrefix("light_");
        browserView.setMode(BrowserMode.LIGHT);
        browserView.setEnableBridge(true);
        // Page scripts reach the view's interface under Bdbox_android_utils; the interface is
        // built with the caller's URL provider.
        webView.addJavascriptInterface(browserView.getJsInterface(urlProvider), "Bdbox_android_utils");
        return browserView;
    }

    /**
     * Looks up the class by id, resolves it again by name, and calls a two-argument constructor
     * taking a Context and a web view type. Any reflection failure is printed and returns null, so
     * callers must check for null.
     */
    public static synchronized BaseJsInterface createBridge(Context context, int bridgeId, BdSailorWebView webView) {
        Class bridgeClass = bridgeClasses.get(bridgeId);
        if (null == bridgeClass) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(bridgeClass.getName());
            Class[] args1 = {Context.class, BdSailorWebView.class};
            Object target = webView;
            // The constructor signature depends on the holder type. The call below passes the
            // argument that matches the chosen signature.
            if (webView instanceof NgWebView && ((NgWebView) webView).getNgWebViewHolder() instanceof LightBrowserWebView) {
                // When the holder is a LightBrowserWebView, the bridge needs a (Context,
                // LightBrowserWebView) constructor, and the holder is passed instead of the outer
                // view.
                args1 = new Class[]{Context.class, LightBrowserWebView.class};
                target = ((NgWebView) webView).getNgWebViewHolder();
            }
            try {
                Constructor<?> constructor = cls.getConstructor(args1);
                try {
                    return (BaseJsInterface) constructor.newInstance(new Object[]{context, target});
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return null;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return null;
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public BaseHandler createViewHelper(LightBrowserView view) {
        // A new DurationDispatcher is returned in every case; it is registered under "ubc" only
        // when the view has a dispatcher.
        DurationDispatcher dispatcher = new DurationDispatcher();
        if (view != null && view.getDispatcher() != null) {
            view.getDispatcher().register("ubc", dispatcher);
        }
        return dispatcher;
    }

    @Override
    public void bindListener(Object object, BrowserEventListener listener) {
        // Only BrowserView handlers take a listener; any other object is ignored.
        if (object instanceof BrowserView) {
            ((BrowserView) object).setListener(listener);
        }
    }

    @Override
    public void registerRouter(SchemeRouter router, ResultCallback<Boolean> listener) {
        // The scheme handler wraps this bridge and the result listener, and it is registered under
        // "browser" only when a router is given.
        BrowserHandler handler = new BrowserHandler(new AdConfigHolder2(this, listener));
        if (router != null) {
            router.register("browser", handler);
        }
    }

    @Override
    public void onPermissionResult(Object object, int code, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(Context context, BdSailorWebView webView, Intent data) {
        if (!isValidView(webView)) {
            return;
        }
        if (data == null) {
            return;
        }
        String jsiIds;
        // Ids come from "jsids"; when that extra is empty or missing, they come from
        // "bdsb_light_jsi_ids" instead.
        jsiIds = data.getStringExtra("jsids");
        if (TextUtils.isEmpty(jsiIds)) {
            jsiIds = data.getStringExtra("bdsb_light_jsi_ids");
        }
        try {
            if (!TextUtils.isEmpty(jsiIds)) {
                // The extra is URL-decoded as UTF-8 and parsed as a JSON array of ints; for
                // example, %5B9997%5D decodes to [9997] and attaches one ReaderJsBridge.
                JSONArray jsiIdsArray = new JSONArray(URLDecoder.decode(jsiIds, "utf-8"));
                if (jsiIdsArray.length() > 0) {
                    for (int i = 0; i < jsiIdsArray.length(); i++) {
                        int id = jsiIdsArray.getInt(i);
                        BaseJsInterface jsInterface = createBridge(context, id, webView);
                        if (null != jsInterface) {
                            // A bridge class without a public field of this name throws here,
                            // which ends the loop, so later ids are not processed.
                            Field field = jsInterface.getClass().getField("JAVASCRIPT_INTERFACE_NAME");
                            if (null != field) {
                                String bridgeName = (String) field.get(jsInterface);
                                if (!TextUtils.isEmpty(bridgeName)) {
                                    webView.addJavascriptInterface(jsInterface, bridgeName);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Bad encoding, bad JSON or a reflection error is printed and stops the remaining ids;
            // bridges already attached stay attached.
            e.printStackTrace();
        }

    }

    public final boolean isValidView(BdSailorWebView webView) {
        // A null web view is rejected; a non-null one is accepted only when this boolean method
        // returns false.
        return null != webView && !webView.BfwkOQĀBfwkOQबĀ();
    }

    @Override
    public void bindActivityHost(Object object, ActivityHost activityHost) {
        if (object instanceof BrowserView) {
            ((BrowserView) object).setActivityHost(activityHost);
        }
    }

    @Override
    public void initWebView(Context context, BdSailorWebView webView, BaseUrlProvider urlProvider) {
        if (!isValidView(webView)) {
            return;
        }
        // Attaches two bridges: the send-intent interface, built with the URL provider, as
        // Bdbox_android_send_intent, and a ReaderJsBridge instance itself as Bdbox_android_novel.
        SendIntentJsInterface importBridge = new SendIntentJsInterface(webView);
        webView.addJavascriptInterface(importBridge.getJsInterface(urlProvider), "Bdbox_android_send_intent");
        ReaderJsBridge readerJsBridge = new ReaderJsBridge(context, webView);
        webView.addJavascriptInterface(readerJsBridge, "Bdbox_android_novel");
    }
}

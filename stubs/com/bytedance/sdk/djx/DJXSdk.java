package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): it starts at once and has no content of its own. */
public class DJXSdk {
    private static boolean sInit;
    private static boolean sStarted;
    private static Context sContext;

    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        sContext = context == null ? null : context.getApplicationContext();
        sInit = true;
    }

    /** The application context given to init, or null before it; the SDK's preferences live in it. */
    public static Context getContext() {
        return sContext;
    }

    public static void start(StartListener listener) {
        sStarted = sInit;
        if (listener != null) {
            listener.onStartComplete(sStarted, sStarted ? "" : "not init", sStarted ? null : new DJXError(-1, "not init"));
        }
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(com.bytedance.sdk.djx.params.DJXWidgetDrawParams params) {
            return new EmptyWidget(null);
        }

        @Override
        public IDJXWidget createDramaDetail(com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams params) {
            com.bytedance.sdk.djx.model.DJXDramaDetailConfig config = params.detailConfig;
            return new EmptyWidget(config != null && !config.hideBack ? config.backListener : null);
        }
    };

    private static final IDJXService SERVICE = new IDJXService() {
        @Override
        public void getDramaHistory(int page, int count, IDJXCallback<java.util.List<? extends com.bytedance.sdk.djx.model.DJXDrama>> callback) {
            callback.onSuccess(new java.util.ArrayList<com.bytedance.sdk.djx.model.DJXDrama>(), new com.bytedance.sdk.djx.model.DJXOthers());
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<java.util.List<? extends com.bytedance.sdk.djx.model.DJXDrama>> callback) {
            callback.onSuccess(new java.util.ArrayList<com.bytedance.sdk.djx.model.DJXDrama>(), new com.bytedance.sdk.djx.model.DJXOthers());
        }
    };

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public static IDJXService service() {
        return SERVICE;
    }
}

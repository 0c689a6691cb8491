package com.bytedance.sdk.dp;

import android.content.Context;

/*
 * Stand-in for the ByteDance short-video content SDK (DP, not served by any registry): it starts at
 * once after init and has no content of its own; its draw widget is an empty page.
 */
public class DPSdk {
    private static boolean sInit;
    private static boolean sStarted;

    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        sInit = true;
    }

    public static void start(StartListener listener) {
        sStarted = sInit;
        if (listener != null) {
            listener.onStartComplete(sStarted, sStarted ? "" : "not init");
        }
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return new DrawWidget(params);
            }
        };
    }

    /** The draw widget: an empty page whose close control calls the caller's listener. */
    static class DrawWidget implements IDPWidget {
        private final DPWidgetDrawParams params;
        private androidx.fragment.app.Fragment fragment;

        DrawWidget(DPWidgetDrawParams params) {
            this.params = params;
        }

        @Override
        public androidx.fragment.app.Fragment getFragment() {
            if (fragment == null) {
                fragment = new DrawFragment(params);
            }
            return fragment;
        }

        @Override
        public void setCurrentPage(int page) {
        }

        @Override
        public void destroy() {
        }
    }

    public static class DrawFragment extends androidx.fragment.app.Fragment {
        private final DPWidgetDrawParams params;

        public DrawFragment() {
            this(DPWidgetDrawParams.obtain());
        }

        DrawFragment(DPWidgetDrawParams params) {
            this.params = params;
        }

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                              android.os.Bundle savedInstanceState) {
            android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
            if (!params.hideClose) {
                android.widget.Button close = new android.widget.Button(inflater.getContext());
                close.setText("Close");
                close.setOnClickListener(params.closeListener);
                root.addView(close, new android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }
    }
}

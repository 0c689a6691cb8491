package com.baidu.searchbox.lightbrowser.view;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class LightBrowserView extends android.widget.FrameLayout {
    public LightBrowserView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public LightBrowserView(android.content.Context arg0, com.lanmelor.BaseContainerPresenter arg1, int arg2) {
        super(arg0);
    }

    public void setExternalWebViewClient(com.lanmelor.BaseWebViewClient arg0) {
    }

    public void setExternalWebChromeClient(com.lanmelor.ChromeClientBase arg0) {
    }

    public void wouaoząwouaozౖą() {
    }

    public void m6p4xĒm6p4xాĒ(int arg0, String[] arg1, int[] arg2) {
    }

    public com.baidu.searchbox.lightbrowser.view.LightBrowserView.LightBrowserWebView getLightBrowserWebView() {
        return null;
    }

    public void ZThDsĽZThDsʃĽ() {
    }

    public void ymGUnwĆymGUnwОĆ() {
    }

    public void setWebpageStatesChangedListener(com.lanmelor.BaseContainerPresenter arg0) {
    }

    public com.baidu.searchbox.lightbrowser.view.LightBrowserView.Dispatcher getDispatcher() {
        return null;
    }

    public void destroy() {
    }

    public void loadUrl(String arg0) {
    }

    public void setStateViewVisible(boolean arg0) {
    }

    public void setSource(String arg0) {
    }

    public static class Dispatcher {
        public void PMOieYĊPMOieY̗Ċ(String arg0, com.lanmelor.BaseHandler arg1) {
        }
    }

    public static class LightBrowserWebView {
        public static com.baidu.browser.sailor.BdSailorWebView NgFxIaćNgFxIaટć() {
            return null;
        }

        public static void P58KCŠP58KCƮŠ(boolean arg0) {
        }

        public static void nY6UDŘnY6UDࣖŘ(String arg0) {
        }

        public static void ECjLEīECjLE݆ī(com.lanmelor.BaseContainerPresenter arg0) {
        }

        public static void fKG8SŜfKG8SĊŜ(boolean arg0) {
        }

        public static Object ymGUnwĆymGUnwОĆ() {
            return null;
        }

        public static void ZThDsĽZThDsʃĽ(com.lanmelor.ContainerWebViewListener arg0) {
        }

        public static boolean handleBack() {
            return false;
        }

        public static com.baidu.browser.sailor.BdSailorWebView getSailorWebView() {
            return null;
        }

        public static boolean handleTouch(android.view.MotionEvent arg0) {
            return false;
        }

        public static class NgFxIaćNgFxIaટć {
            public static void clearHistory() {
            }

            public static void evaluateJavascript(String arg0, java.lang.Object arg1) {
            }

            public static android.webkit.WebSettings getSettings() {
                return null;
            }

        }

    }

}

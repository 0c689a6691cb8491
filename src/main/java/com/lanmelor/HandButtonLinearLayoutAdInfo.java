package com.lanmelor;

/** Written from its callers. */

public class HandButtonLinearLayoutAdInfo extends com.lanmelor.LightBrowserContainer {
    public HandButtonLinearLayoutAdInfo(ReaderHost host, LayoutHost layoutHost, ProgressCallback listener, NativeAdAdapter adapter) {
        super(host, layoutHost, listener, adapter);
    }

    public void release() {
    }

}

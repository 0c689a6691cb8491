package com.lanmelor;

/** Written from its callers. */

public class BridgeFactory {
    public Object bridgeFactory;
    public com.lanmelor.NovelBridgeApi create(android.content.Context arg0, com.lanmelor.WebViewWrapper arg1) {
        return null;
    }

}

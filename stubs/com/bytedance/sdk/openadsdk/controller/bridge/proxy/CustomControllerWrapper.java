package com.bytedance.sdk.openadsdk.controller.bridge.proxy;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** Stand-in for the CSJ bridge wrapper of the app's privacy controller: it only holds it. */
public class CustomControllerWrapper {
    public final TTCustomController controller;

    public CustomControllerWrapper(TTCustomController controller) {
        this.controller = controller;
    }
}

package com.bytedance.sdk.dp;

/* Stand-in for the DP SDK's widget factory (see DPSdk). */
public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}

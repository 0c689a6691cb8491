/*
 * Turns the click-eye ids 113101, 113102 and 113103 that ClickEyeSender sends into ready, click
 * and close calls on the SplashClickEyeListener given at construction, returning null in every
 * case.
 */
package com.bytedance.sdk.openadsdk.splash.listen;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.wrapper.splash.AdCardBridge;
import com.lanmelor.ValueSetBuilder;

/** 把桥上的调用转给开屏点睛监听器 */
public class ClickEyeListenerBridge implements Bridge {

  private final CSJSplashAd.SplashClickEyeListener listener;
  private ValueSet valueSet;

  public ClickEyeListenerBridge(CSJSplashAd.SplashClickEyeListener listener) {
    this.listener = listener;
    this.valueSet = ValueSetBuilder.EMPTY_VALUES;
  }

  @Override
  public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
    // A null listener makes every call do nothing.
    if (listener == null) {
      return null;
    }
    switch (i) {
      case 113101: {
        // The view bridge at key 0 is wrapped in an AdCardBridge for the listener.
        AdCardBridge adCardView = new AdCardBridge(valueSet.objectValue(0, Bridge.class));
        listener.onSplashClickEyeReadyToShow(adCardView);
        break;
      }
      case 113102: {
        listener.onSplashClickEyeClick();
        break;
      }
      case 113103: {
        listener.onSplashClickEyeClose();
        break;
      }
      default:
    }
    return null;
  }

  /**
   * Returns the EMPTY_VALUES set in the constructor.
   */
  @Override
  public ValueSet values() {
    return this.valueSet;
  }
}

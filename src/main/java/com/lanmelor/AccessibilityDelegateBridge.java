/*
 * Adapts the platform View.AccessibilityDelegate to an AccessibilityDelegateAdapter, forwarding
 * most callbacks unchanged to the held adapter. Node-info setup is the exception. It wraps the
 * platform info and copies the screen-reader-focusable flag, heading flag, pane title and content
 * description read from the host. Then it calls the adapter, reapplies the text and appends the
 * host's registered actions. On API 28 and newer the platform setters are used; older releases
 * store these values in boolean properties or the extras bundle. The node provider the adapter
 * returns is unwrapped to the platform type.
 */
package com.lanmelor;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/** @see AccessibilityDelegateAdapter */
public final class AccessibilityDelegateBridge extends View.AccessibilityDelegate {

  public final AccessibilityDelegateAdapter compat;

  public AccessibilityDelegateBridge(AccessibilityDelegateAdapter compat) {
    this.compat = compat;
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    return compat.dispatchPopulateAccessibilityEvent(host, event);
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    compat.onInitializeAccessibilityEvent(host, event);
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    AccessibilityNodeInfoWrapper compatInfo = new AccessibilityNodeInfoWrapper(info);
    // A missing value (null) counts as false, so the unboxing on the next line cannot throw.
    Boolean screenReaderFocusableValue = (Boolean) BuildConfig.screenReaderFocusable().get(host);
    boolean screenReaderFocusable = screenReaderFocusableValue != null && screenReaderFocusableValue;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      compatInfo.info.setScreenReaderFocusable(screenReaderFocusable);
    } else {
      // Before API 28 the flag goes through the wrapper's boolean property with index 1; heading
      // uses index 2 below.
      compatInfo.setBooleanProperty(1, screenReaderFocusable);
    }
    Boolean headingValue = (Boolean) BuildConfig.heading().get(host);
    boolean heading = headingValue != null && headingValue;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      compatInfo.info.setHeading(heading);
    } else {
      compatInfo.setBooleanProperty(2, heading);
    }
    CharSequence paneTitle = BuildConfig.paneTitle(host);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      compatInfo.info.setPaneTitle(paneTitle);
    } else {
      // Older releases have no pane-title setter, so the title travels in the node's extras under
      // a fixed key.
      compatInfo.info.getExtras()
          .putCharSequence(
              "androidx.novel.view.accessibility.AccessibilityNodeInfoCompat.PANE_TITLE_KEY",
              paneTitle);
    }
    CharSequence contentDescription = (CharSequence) BuildConfig.contentDescription().get(host);
    compatInfo.setContentDescription(contentDescription);
    // The adapter runs after the host values are copied, so it can change them; the text and
    // actions are applied after it returns.
    compat.onInitializeAccessibilityNodeInfo(host, compatInfo);
    compatInfo.setText(info.getText(), host);
    List<AccessibilityActionWrapper> actions = AccessibilityDelegateAdapter.getActionList(host);
    for (int i = 0; i < actions.size(); i++) {
      compatInfo.addAction(actions.get(i));
    }
  }

  @Override
  public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    compat.onPopulateAccessibilityEvent(host, event);
  }

  @Override
  public boolean onRequestSendAccessibilityEvent(
      ViewGroup host, View child, AccessibilityEvent event) {
    return compat.onRequestSendAccessibilityEvent(host, child, event);
  }

  @Override
  public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
    return compat.performAccessibilityAction(view, action, bundle);
  }

  @Override
  public void sendAccessibilityEvent(View host, int eventType) {
    compat.sendAccessibilityEvent(host, eventType);
  }

  @Override
  public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    compat.sendAccessibilityEventUnchecked(host, event);
  }

  @Override
  public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
    AccessibilityNodeProviderWrapper provider = compat.getAccessibilityNodeProvider(host);
    // When the adapter supplies no provider, null is passed through instead of unwrapping.
    return provider != null ? (AccessibilityNodeProvider) provider.provider : null;
  }
}

/*
 * Adapts an OrderPayload to JsBridge6 by forwarding handler calls and page-URL lookups to its
 * wrapped source; the view argument is not kept.
 */
package com.lanmelor;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;

public class NovelBrowserBridge implements JsBridge6 {

  public final OrderPayload bridge;

  public NovelBrowserBridge(NovelLightBrowserView view, OrderPayload payload) {
    this.bridge = payload;
  }

  /**
   * The cast throws ClassCastException unless the payload is a WrappedDataSource.
   */
  @Override
  public void callHandler(String name, String value) {
    ((WrappedDataSource) this.bridge).wrappedSource.callHandler(name, value);
  }

  @Override
  public String getCurrentPageUrl() {
    return ((WrappedDataSource) this.bridge).wrappedSource.getCurrentPageUrl();
  }
}

/*
 * Attaches a view delegate to a plugin bridge when bound, building the view with the globally
 * installed view factory.
 */
package com.lanmelor;

import android.content.Context;

public class FactoryBinder {
    public ConfigurableComponent holder;

    public FactoryBinder(AbstractBase4 abstractBase4) {
    }

    public void bind(Marker5 marker5) {
        if (marker5 != null) {
            PluginLoadCallback jSReaderView = (PluginLoadCallback) marker5;
            PluginParams showNovelParams = new PluginParams(jSReaderView.bridge.pluginId);
            ReaderJsBridge webViewJsInterface = jSReaderView.bridge;
            Context context = AppEnvironment.getContext();
            ViewFactory reader = NovelShelfUtils.factory;
            // Leaves the delegate null when NovelShelfUtils.factory is unset. A non-null factory
            // must be a ViewFactoryImpl, or the cast throws.
            webViewJsInterface.delegate = reader == null ? null : ((ViewFactoryImpl) reader).create(context, showNovelParams);
        }
    }
}

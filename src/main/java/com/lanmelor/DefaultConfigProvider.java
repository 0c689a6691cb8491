/*
 * ConfigProvider implementation whose constructor takes a handle but does nothing with it.
 */
package com.lanmelor;

public final class DefaultConfigProvider implements ConfigProvider {

    public DefaultConfigProvider(ActionBarHandle handle) {
    }
}

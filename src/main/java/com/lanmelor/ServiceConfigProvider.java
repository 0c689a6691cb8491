/*
 * Fetches the service id and name from the current config on each call, casting serviceInfo to
 * ServiceInfo2.
 */
package com.lanmelor;

import core.core.common.config.WalletUrlBuilder;

public class ServiceConfigProvider {

    public String getServiceId() {
        return WalletUrlBuilder.getConfig().getServiceId();
    }

    public String getServiceName() {
        return ((ServiceInfo2) WalletUrlBuilder.getConfig().serviceInfo).getServiceName();
    }
}

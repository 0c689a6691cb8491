package com.lanmelor;

/** Keeps ServiceRegistry's service manager once ServiceBinder.toServiceManager has made it. */
public final class ServiceManagerHolder {
    public IServiceManager manager;
}

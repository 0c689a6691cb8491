/*
 * Holder for a service provider. Each construction overwrites the static instance field with the
 * newest object, and listener starts null.
 */
package com.lanmelor;

public class ServiceLocator3 {
    public static ServiceLocator3 instance = null;
    public ServiceProvider provider;
    public ServiceRegistry listener = null;

    public ServiceLocator3(ServiceProvider provider) {
        this.provider = provider;
        instance = this;
    }
}

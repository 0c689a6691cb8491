/*
 * Static access point for named binder services, holding a lazily created service manager and a
 * lazily created local binder that is handed out in a bundle.
 */
package com.lanmelor;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class ServiceRegistry {

    public static final ServiceManagerHolder holder = new ServiceManagerHolder();
    public static volatile IServiceManager cachedManager;
    public static ServiceBinder serviceBinder;

    public static Bundle getServiceBundle() {
        Bundle localBundle = new Bundle();
        // The binder is created on the first call and reused afterwards, so every bundle carries
        // the same one.
        if (serviceBinder == null) {
            serviceBinder = new ServiceBinder();
        }
        localBundle.putBinder("service", serviceBinder);
        return localBundle;
    }

    public static IBinder getBinder(String name, boolean flag) {
        // A true flag bypasses the manager and wraps the name in a new local binder; otherwise a
        // RemoteException yields null.
        if (flag) {
            return new LocalServiceBinder(name);
        }
        try {
            return getManager().getService(name);
        } catch (RemoteException e) {
            return null;
        }
    }

    public static void logError(String name, Exception exception) {
    }

    public static IServiceManager getManager() {
        // The volatile field is read once into a local: a cached manager is returned, otherwise
        // one is built from holder and stored.
        IServiceManager manager = cachedManager;
        if (manager != null) {
            return manager;
        }
        return cachedManager = ServiceBinder.toServiceManager(holder);
    }

    public static void addService(String name, IBinder service, boolean isCrossProcess) {
        try {
            getManager().addService(name, service, isCrossProcess);
        } catch (RemoteException e) {
        }
    }

}

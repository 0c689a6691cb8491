package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * The process's service manager as a Binder: services added by name are handed back by name.
 * Written from ServiceRegistry, its only user; it answers in-process calls only (no Parcel
 * protocol for other processes).
 */
public class ServiceBinder extends Binder implements IServiceManager {
    public final Map<String, IBinder> services = new HashMap<>();

    @Override
    public synchronized IBinder getService(String name) {
        return services.get(name);
    }

    @Override
    public synchronized void addService(String name, IBinder service, boolean allowIsolated) {
        services.put(name, service);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The manager the holder keeps; the first call makes it and the service bundle carries the
     * same binder.
     */
    public static IServiceManager toServiceManager(ServiceManagerHolder holder) {
        synchronized (holder) {
            if (holder.manager == null) {
                if (ServiceRegistry.serviceBinder == null) {
                    ServiceRegistry.serviceBinder = new ServiceBinder();
                }
                holder.manager = ServiceRegistry.serviceBinder;
            }
            return holder.manager;
        }
    }
}

package com.lanmelor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's services: each implementation registered under its type (by the component that owns
 * it), and the stats manager.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<Class<?>, Object>();
    private static final UbcManager UBC_MANAGER = new UbcManager();

    private ServiceManager() {
    }

    public static void register(Object owner, Class<?> type, Object service) {
        SERVICES.put(type, service);
    }

    public static UbcManager getUbcManager() {
        return UBC_MANAGER;
    }
}

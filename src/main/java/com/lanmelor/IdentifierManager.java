package com.lanmelor;

import android.content.Context;

/**
 * A class to provide IDs associated with the device.
 */
public final class IdentifierManager {

    /**
     * Info expiration time in milliseconds.
     */
    private static final long RC_INFO_EXPIRATION_TIME_MS = 0x36ee80L;

    /**
     * The singleton instance.
     */
    public static volatile IdentifierManager instance = null;


    /**
     * Switch flag, enabled by default.
     */
    public static boolean enabled = true;

    /**
     * The application context.
     */
    public final Context appContext;

    /**
     * The client info provider object that provide the client info.
     */
    public InfoProvider provider;

    /**
     * The device store object that used to store/get the data.
     */
    public DeviceStore deviceStore;

    /**
     * The synchronization helper.
     */
    public SyncHelper syncHelper;

    /**
     * The cached client information.
     */
    public InfoProvider.InfoResult cachedInfo;

    /**
     * Further client information; while it is null, {@link #getInfo()} falls back to a query.
     */
    public InfoProvider.InfoResult networkInfo;

    /**
     * The time when the last fetch was completed in milliseconds since January 1, 1970.
     */
    public long lastFetchMillis;



    /**
     * Gets the singleton instance of this class.
     *
     * @param context the application context.
     * @return the singleton instance.
     */
    public static IdentifierManager getInstance(Context context) {
        synchronized (DeviceRecord.class) {
            if (instance == null) {
                instance = new IdentifierManager(context);
            }

            return instance;
        }
    }


    /**
     * Class constructor.
     * @param context the Android context.
     */
    public IdentifierManager(Context context) {
        appContext = context.getApplicationContext();
        syncHelper = new SyncHelper();
        provider = new InfoProvider(appContext, new com.baidu.b.e.a(appContext),
                syncHelper);
        deviceStore = new DeviceStore(appContext, syncHelper);
    }





    /**
     * Gets the client information.
     * <p>If the cache already has the data it is used. Otherwise, at most once an hour, the info
     * is resolved again; if that yields nothing, it is queried from the provider.
     *
     * @return the client information.
     */
    public final InfoProvider.InfoResult getInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }

        long now = System.currentTimeMillis();
        long elapsedMillis = now - lastFetchMillis;

        // If the decay time has elapsed, make an attempt to renew the info.
        if (Math.abs(elapsedMillis) > RC_INFO_EXPIRATION_TIME_MS) {
            cachedInfo = fetchNetworkInfo();
            lastFetchMillis = now;
        }

        if (cachedInfo != null) {
            return cachedInfo;
        }

        if (networkInfo == null) {
            cachedInfo = fetchInfo(null);
        }

        return cachedInfo;
    }

    /**
     * Resolves the info; any failure is rethrown.
     *
     * @return the resolved info.
     */
    public final InfoProvider.InfoResult fetchNetworkInfo() {
        try {
            return resolveInfo(null);
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Queries the info from the provider.
     *
     * @param key the lookup key.
     * @return the client information.
     */
    public final InfoProvider.InfoResult fetchInfo(String key) {
        return provider.queryInfo(key);
    }


    /**
     * Resolves the client information by trying first from the provider's cache and, if this fails,
     * from the device store.
     *
     * @param key the lookup key.
     * @return the device info.
     */
    public final InfoProvider.InfoResult resolveInfo(String key) {
        InfoProvider.InfoResult info = provider.getCachedInfo();
        if (info == null) {
            info = lookupInfo(key);
        }

        return info;
    }

    /**
     * Searches the device store for the device record.
     *
     * @param key the lookup key.
     * @return the device info, or null if no record was found.
     */
    public final InfoProvider.InfoResult lookupInfo(String key) {
        DeviceRecord record = deviceStore.findRecord(key);
        if (record != null) {
            return provider.toInfo(record);
        }
        return null;
    }

    /**
     * Returns the device id.
     *
     * @param context the context.
     * @return the device id string.
     */
    public static String getDeviceId(Context context) {
        synchronized (IdentifierManager.class) {
            return getInstance(context).getInfo().getId();
        }
    }

}

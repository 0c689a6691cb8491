package com.lanmelor;

/**
 * Holds the one marker factory of the logging facade and names its class.
 */
public class ServiceHolder {

    // 饿汉单例
    public static final ServiceHolder instance = new ServiceHolder();
    /**
     * getDataStoreName reports this class's name, so keep the two in step if the store type
     * changes.
     */
    public final NetworkClient dataStore = new MarkerRegistry();

    public static ServiceHolder getInstance() {
        return instance;
    }

    public NetworkClient getDataStore() {
        return dataStore;
    }

    public String getDataStoreName() {
        return MarkerRegistry.class.getName();
    }
}

package com.lanmelor;

public class ServiceHolder implements ShareConfigProvider {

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

    @Override
    public NetworkClient getDataStore() {
        return dataStore;
    }

    @Override
    public String getDataStoreName() {
        return MarkerRegistry.class.getName();
    }
}

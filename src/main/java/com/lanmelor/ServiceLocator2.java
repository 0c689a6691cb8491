package com.lanmelor;

public abstract class ServiceLocator2 {
    /**
     * Double-checked creation under the DataStore class lock. At most one DataStore is created
     * here, even with concurrent callers.
     */
    public static DataStore getInstance() {
        if (DataStore.instance == null) {
            synchronized (DataStore.class) {
                if (DataStore.instance == null) {
                    DataStore.instance = new DataStore(new EventBus(), null);
                }
            }
        }
        return DataStore.instance;
    }

    public static boolean isEnabled() {
        return true;
    }
    public static void init() {
    }
}

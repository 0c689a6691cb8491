package com.lanmelor;

/** Written from its callers. */

public class DataStore {
    public final EventBus eventBus;

    public DataStore(EventBus eventBus, Object arg1) {
        this.eventBus = eventBus;
    }

    public static void removeListener(Object arg0) {
        ServiceLocator2.getInstance().eventBus.unregister(arg0);
    }

    public static void register(Object arg0) {
    }

    public static void registerHandler(com.lanmelor.CommentClickHandler arg0) {
    }

    public static void unregister(Object arg0) {
        ServiceLocator2.getInstance().eventBus.unregister(arg0);
    }

    public static void setLock(Object arg0) {
    }

    public static DataStore instance;
    public static void release(com.lanmelor.ChapterTailAdController arg0) {
    }

}

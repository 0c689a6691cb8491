package com.lanmelor;

/** Written from its callers. */

public class BottomAdManager {
    public static com.lanmelor.BottomAdManager.Ready ready = new Ready();
    public static Object currentView;
    public static com.lanmelor.BottomAdManager.Running running = new Running();
    private static BottomAdManager instance;
    public static com.lanmelor.BottomAdManager.ItemList getItemList(com.lanmelor.BottomAdManager arg0) {
        return null;
    }

    public void notifyDataChanged() {
    }

    public static synchronized BottomAdManager getInstance() {
        if (instance == null) {
            instance = new BottomAdManager();
        }
        return instance;
    }

    public static void show(org.json.JSONArray arg0, boolean arg1) {
    }

    public static class ItemList {
        public static void clear() {
        }

        public static void add(com.lanmelor.ItemInfo arg0) {
        }

        public static String size() {
            return null;
        }

    }

    public static class Ready {
        private volatile boolean value;

        public void set(boolean arg0) {
            value = arg0;
        }

    }

    public static class Running {
        private volatile boolean value;

        public void set(boolean arg0) {
            value = arg0;
        }

        public boolean get() {
            return value;
        }

    }

}

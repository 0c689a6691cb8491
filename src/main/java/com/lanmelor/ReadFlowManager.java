package com.lanmelor;

/** Written from its callers. */

public class ReadFlowManager {
    private static final ReadFlowManager INSTANCE = new ReadFlowManager();

    public static com.lanmelor.ReadFlowManager getInstance() {
        return INSTANCE;
    }

    public static void resetUser() {
    }

    public int maxReadTime;
    public long sessionId;
    public Object userKey;
    public static long gid;
    public static com.lanmelor.ReadFlowData getReadFlowData() {
        return null;
    }

    public static com.lanmelor.ItemInfo2 getReadFlowConfig() {
        return null;
    }

    public static void updateReadTime(long arg0, long arg1) {
    }

    public static void setBookFlag(long arg0, boolean arg1) {
    }

    public static boolean enabled;
    public static void onChapterRead(long arg0, boolean arg1, String arg2) {
    }

    public static com.lanmelor.ReadFlowManager.ReadTime readTime;
    public com.lanmelor.ReadFlowManager.ReadTimeMap readTimeMap;
    public static class ReadTime {
        public long longValue() {
            return 0L;
        }

    }

    public static class ReadTimeMap {
        public void put(int arg0, int arg1) {
        }

    }

}

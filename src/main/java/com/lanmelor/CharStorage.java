package com.lanmelor;

/** Written from its callers. */

public class CharStorage {
    public com.lanmelor.TextCursor getPosition(int arg0, int arg1, int arg2) {
        return null;
    }

    public int getTimeAt(int arg0) {
        return 0;
    }

    public int findTimeIndex(Object arg0, int arg1, long arg2, boolean arg3) {
        return 0;
    }

    public int getOffset(Object arg0, int arg1) {
        return 0;
    }

    public static long totalTime;
    public Object timeTable;
    public Object headerBase;
    public Object dataBase;
    public Object endBase;
    public Object chunks;
    public int chunkCount;
}

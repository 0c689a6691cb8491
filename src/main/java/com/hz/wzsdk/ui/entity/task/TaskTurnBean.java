package com.hz.wzsdk.ui.entity.task;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class TaskTurnBean {
    private float amount;
    private int index;

    public float getAmount() {
        return amount;
    }

    public int getIndex() {
        return index;
    }
}

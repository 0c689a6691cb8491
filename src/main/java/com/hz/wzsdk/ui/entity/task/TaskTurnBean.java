package com.hz.wzsdk.ui.entity.task;

/**
 * One turntable slot: its index on the wheel and the prize amount shown there.
 */
public class TaskTurnBean {
    private String amount;
    private int index;

    public TaskTurnBean(int index, String amount) {
        this.index = index;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Carries one task's progress snapshot as a serializable bean: a base price, current and
 * accelerated progress values, and integer status codes. Each field has a getter and a setter, and
 * there is no other logic.
 */
package com.hz.wzsdk.core.entity.home;

import java.io.Serializable;

public class TaskProcessDetailBean implements Serializable {
    /**
     * No range is checked on the progress values, so whatever scale the caller uses is stored as
     * given.
     */
    private double accelerateProgress;
    private double basePrice;
    private double currentProgress;
    private int isActivateFirst;
    /**
     * Starts at 1 when built with new, while every other int field starts at 0, so code testing
     * for 0 sees a limit status until a setter or deserializer writes another value.
     */
    private int taskLimitStatus = 1; //默认值1
    private int taskStatus;
    private int taskStepStatus;
    public double getAccelerateProgress() {
        return accelerateProgress;
    }

    public void setAccelerateProgress(double accelerateProgress) {
        this.accelerateProgress = accelerateProgress;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getIsActivateFirst() {
        return isActivateFirst;
    }

    public void setIsActivateFirst(int isActivateFirst) {
        this.isActivateFirst = isActivateFirst;
    }

    public int getTaskLimitStatus() {
        return taskLimitStatus;
    }

    public void setTaskLimitStatus(int taskLimitStatus) {
        this.taskLimitStatus = taskLimitStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskStepStatus() {
        return taskStepStatus;
    }

    public void setTaskStepStatus(int taskStepStatus) {
        this.taskStepStatus = taskStepStatus;
    }
}

/*
 * Mutable holder that pairs a task id and a BaseFragment2 with current and target lifecycle
 * states, a translucency flag, and a pixel offset and size. The constructors differ only in how
 * they seed those fields.
 */
package com.lanmelor;

import support.component.lifecycle.LifecycleState;

public final class ComponentState {
    public int taskId;
    public BaseFragment2 fragment;
    public boolean translucent;
    public LifecycleState currentState;
    public LifecycleState targetState;

    public int offsetX;
    public int offsetY;
    public int widthPx;
    public int heightPx;

    public ComponentState() {}

    /**
     * Both states start at RESUMED and translucent is false. The offset and size fields stay zero
     * in every constructor.
     */
    public ComponentState(int id, BaseFragment2 fragment) {
        this.taskId = id;
        this.fragment = fragment;
        this.translucent = false;
        this.targetState = this.currentState = LifecycleState.RESUMED;
    }

    /**
     * Reads fragment.initialState, so a null fragment throws NullPointerException here, unlike the
     * other constructors.
     */
    public ComponentState(int id, BaseFragment2 fragment, LifecycleState target) {
        this.taskId = id;
        this.fragment = fragment;
        this.translucent = false;
        this.currentState = fragment.initialState;
        this.targetState = target;
    }

    public ComponentState(int id, BaseFragment2 fragment, boolean translucent) {
        this.taskId = id;
        this.fragment = fragment;
        this.translucent = translucent;
        this.targetState = this.currentState = LifecycleState.RESUMED;
    }
}

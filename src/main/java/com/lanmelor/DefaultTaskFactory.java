/*
 * Implements BaseCallback by returning a new CurrentTask from each createTask call.
 */
package com.lanmelor;

public final class DefaultTaskFactory implements BaseCallback {
    public ConfigurableComponent createTask() {
        return new CurrentTask();
    }
}

/*
 * Holds a BaseTask reference; the int constructor argument is not stored.
 */
package com.lanmelor;

public class TargetHolder {
    public BaseTask target;

    public TargetHolder(BaseTask target, int i) {
        this.target = target;
    }
}

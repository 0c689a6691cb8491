package com.lanmelor;

/**
 * An action run when its trigger fires.
 */
public interface ActionCallback {
    void handle();
}

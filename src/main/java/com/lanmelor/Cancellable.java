/*
 * Single-method contract for work that a caller can stop by calling cancel.
 */
package com.lanmelor;

/**
 * 这个可以取消的
 */

public interface Cancellable {
    void cancel();
}

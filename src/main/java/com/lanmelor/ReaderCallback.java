/*
 * An empty interface that declares no methods.
 */
package com.lanmelor;

public interface ReaderCallback {
}

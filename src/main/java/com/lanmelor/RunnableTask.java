/*
 * Combines Runnable and Logger4 into one type, adding no members.
 */
package com.lanmelor;

public interface RunnableTask extends Runnable, Logger4 {
}

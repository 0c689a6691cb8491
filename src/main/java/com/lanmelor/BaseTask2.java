/*
 * Declares an abstract Runnable that adds no members.
 */
package com.lanmelor;

public abstract class BaseTask2 implements Runnable {
}

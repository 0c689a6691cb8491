/*
 * Abstract hooks: subclasses compute an int result for a thread's throwable and separately report
 * it.
 */
package com.lanmelor;

public abstract class CrashHandler {

	public abstract int handleCrash(Throwable ex, Thread thread);

	public abstract void reportCrash(Throwable ex, Thread thread);
}

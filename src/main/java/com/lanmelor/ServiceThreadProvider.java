/*
 * Lazily starts one shared background HandlerThread, synchronized so concurrent callers share it.
 */
package com.lanmelor;

import android.os.HandlerThread;
import android.os.Process;

public class ServiceThreadProvider {
	public static HandlerThread serviceThread;

	public static synchronized HandlerThread getServiceThread(){
		if (serviceThread == null) {
			try {
				serviceThread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
				serviceThread.start();

			} catch (Throwable t) {
				t.printStackTrace();
				// Failure leaves null, which is returned to the caller; a later call retries.
				serviceThread = null;
			}
		}
		return serviceThread;
	}
}

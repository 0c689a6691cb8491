/*
 * Declares the hook for registering a fit-system-windows listener.
 */
package com.lanmelor;

public interface FitWindowsHost {
	void setOnFitSystemWindowsListener(FitSystemWindowsListener listener);
}

/*
 * Callback for the outcome of an OAID lookup: an error or the value.
 */
package com.lanmelor;

public interface OaidListener {
	public void onOAIDGetError(final Exception error);

	public void onOAIDGetComplete(final String oaid);
}

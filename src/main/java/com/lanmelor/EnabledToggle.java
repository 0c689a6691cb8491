/*
 * Lets an object report and change whether it is enabled.
 */
package com.lanmelor;

public interface EnabledToggle {

	public boolean isEnabled();
	public void setEnabled(boolean enabled);
}

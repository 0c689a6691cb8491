/*
 * Handler that turns off Java access checks on any reflected field, method or constructor it
 * receives.
 */
package com.lanmelor;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected members accessible.
 */
public final class AccessibleEnabler extends AccessibleObjectHandler {
	@Override
	public void makeAccessible(AccessibleObject object) {
		object.setAccessible(true);
	}
}

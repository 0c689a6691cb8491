/*
 * Abstract base that gives subclasses one public, mutable enabled flag.
 */
package com.lanmelor;

public abstract class FlaggedBase {

	public boolean enabled;
}

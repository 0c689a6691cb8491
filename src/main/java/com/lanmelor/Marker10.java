/*
 * An empty marker interface that declares no members.
 */
package com.lanmelor;

public interface Marker10 { }

/*
 * Combines ConfigSource2 and ListenerComponent into one type, adding no members of its own.
 */
package com.lanmelor;

public interface CompositeListener extends ConfigSource2, ListenerComponent {
}

package com.lanmelor;

/**
 * Receives the events of the components of a ugeno template; handed down the component tree.
 */
public interface EventProvider {
}

/*
 * Wraps a HostContext so it can be passed around as a HostComponent through the delegate field.
 */
package com.lanmelor;

public class ContextHolder implements HostComponent {
    public final HostContext delegate;

    public ContextHolder(HostContext hostContext) {
        this.delegate = hostContext;
    }
}

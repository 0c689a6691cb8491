package com.lanmelor;

/**
 * A listener ListenerDispatcher hands every event and JSON update on to.
 */
public interface DispatchListener extends EventListener3, JsonListener {
}

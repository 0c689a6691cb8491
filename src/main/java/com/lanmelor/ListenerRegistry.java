/*
 * Declares how to look up a ClickAction for a ClickQuery, and how to register and unregister
 * actions.
 */
package com.lanmelor;

import ads.click.core.listener.ClickAction;
import ads.click.core.listener.ClickQuery;

public interface ListenerRegistry {
    ClickAction resolve(ClickQuery query);

    void register(ClickAction action);

    void unregister(ClickAction action);
}

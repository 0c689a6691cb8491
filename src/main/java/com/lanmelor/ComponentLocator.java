package com.lanmelor;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the logging setup once: the first AppComponents registered as a service, initialized;
 * without one, the fallback DefaultAppComponents, which drops all logging.
 */
public final class ComponentLocator {
    public static volatile AppComponents components;

    public static AppComponents locate() {
        if (components == null) {
            synchronized (ComponentLocator.class) {
                if (components == null) {
                    Iterator<AppComponents> found = ServiceLoader.load(AppComponents.class).iterator();
                    AppComponents located = found.hasNext() ? found.next() : new DefaultAppComponents();
                    located.initialize();
                    components = located;
                }
            }
        }
        return components;
    }
}

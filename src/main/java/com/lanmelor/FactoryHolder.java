/*
 * Holds a shared ItemActionHandler from AppRuntime3.createFactory, falling back to
 * ItemActionHandler.DEFAULT when it is null.
 */
package com.lanmelor;

public abstract class FactoryHolder {
    public static ItemActionHandler factory = AppRuntime3.createFactory();

    public static ItemActionHandler getFactory() {
        if (factory == null) {
            factory = ItemActionHandler.DEFAULT;
        }
        return factory;
    }
}

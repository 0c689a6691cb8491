package com.lanmelor;

/**
 * Holds the process-wide reader objects: the presenter of the open reader and the app
 * environment.
 */
public final class AppHolder {

    /**
     * The presenter of the reader that is open (a ReaderPresenter), or null while none is.
     */
    public static Object instance;

    private static AppEnvironment2 environment;

    private AppHolder() {
    }

    /**
     * Returns the registered app environment, or null before one is registered.
     */
    public static AppEnvironment2 getInstance() {
        return environment;
    }

    public static void setInstance(AppEnvironment2 appEnvironment) {
        environment = appEnvironment;
    }
}

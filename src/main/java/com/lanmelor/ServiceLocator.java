package com.lanmelor;

public abstract class ServiceLocator {

    /**
     * Delegates to ThemeUtils2 on every call.
     */
    public static ReaderSettings getReaderSettings(){
        return ThemeUtils2.getSettings();
    }

}

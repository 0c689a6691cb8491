package com.lanmelor;

public abstract class ServiceLocator {

    /**
     * The reader settings of the app context.
     */
    public static ReaderSettings getReaderSettings(){
        return ReaderSettings.fromContext(AppEnvironment.getContext());
    }

}

package com.lanmelor;

public abstract class InstanceHolder {

    public static BrowserBridge instance = AppRuntime3.create();
    /**
     * Falls back to BrowserBridge.DEFAULT when AppRuntime3.create() gave null, and keeps that
     * fallback.
     */
    public static BrowserBridge getInstance(){
        if ( instance == null )
        {
            instance = BrowserBridge.DEFAULT;
        }

        return instance;
    }

}

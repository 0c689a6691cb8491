package com.lanmelor;

public abstract class InstanceHolder {

    public static BrowserBridge instance = DebugConfig2.create();
    /**
     * Falls back to BrowserBridge.DEFAULT when DebugConfig2.create() gave null, and keeps that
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

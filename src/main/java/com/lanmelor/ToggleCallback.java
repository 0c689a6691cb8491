package com.lanmelor;

public interface ToggleCallback
{
    
    /**
     * Receives the boolean state chosen by the caller.
     */
    public abstract void onToggle(boolean b);
}

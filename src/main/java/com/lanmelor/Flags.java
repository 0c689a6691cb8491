package com.lanmelor;

/**
 * Plain mutable holder whose fields start as false or 0.
 */
public class Flags {

    public boolean dirty;
    public int mode;
    public boolean enabled;
    public boolean checked;
    public boolean hidden;
    /** The ad answer's click, impression and close switches. */
    public boolean click;
    public boolean impression;
    public boolean close;


}

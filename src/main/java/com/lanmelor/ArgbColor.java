package com.lanmelor;

/** Written from its callers. */

public class ArgbColor {
    public Object alpha;
    public Object red;
    public Object green;
    public Object blue;
    public ArgbColor(int arg0) {
    }

}

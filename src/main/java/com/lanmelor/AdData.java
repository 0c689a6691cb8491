package com.lanmelor;

/** Written from its callers. */

public class AdData extends Object {
    public boolean flagA;
    public boolean flagB;
    public int type;
    public boolean isValid() {
        return false;
    }

}

package com.lanmelor;

/** Written from its callers. */

public class MenuKeyListener {
    public MenuKeyListener(com.lanmelor.RedPointHolder arg0) {
    }

}

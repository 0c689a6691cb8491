package com.lanmelor;

/** Written from its callers. */

public class ParamsHolder {
    public ParamsHolder(com.lanmelor.ShiftPageAdapter arg0) {
    }

}

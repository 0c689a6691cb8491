package com.lanmelor;

/** Written from its callers. */

public class RoleSwitchTask {
    public RoleSwitchTask(com.lanmelor.ReaderTtsDialogListener arg0) {
    }

}

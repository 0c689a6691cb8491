package com.lanmelor;

/** Written from its callers. */

public class ReloadTask extends com.lanmelor.BaseTask {
}

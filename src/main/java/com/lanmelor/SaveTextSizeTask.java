package com.lanmelor;

/** Written from its callers. */

public class SaveTextSizeTask extends com.lanmelor.BaseTask {
}

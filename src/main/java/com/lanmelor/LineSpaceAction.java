package com.lanmelor;

/** Written from its callers. */

public class LineSpaceAction extends com.lanmelor.BaseTask {
}

package com.lanmelor;

/** Written from its callers. */

public class VolumeKeyScrollAction extends com.lanmelor.BaseTask {
}

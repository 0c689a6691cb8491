package com.lanmelor;

/** Written from its callers. */

public class DownloadFlow_IamCallback {
}

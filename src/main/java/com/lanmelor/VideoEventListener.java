package com.lanmelor;

/** Written from its callers. */

public class VideoEventListener extends com.lanmelor.JiliVideoListener {
}

package com.lanmelor;

/** Written from its callers. */

public class EventBase extends com.lanmelor.AsyncTaskBase {
}

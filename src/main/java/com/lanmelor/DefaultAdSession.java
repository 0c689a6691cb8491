package com.lanmelor;

/** Written from its callers. */

public class DefaultAdSession extends com.lanmelor.AdSessionProvider {
}

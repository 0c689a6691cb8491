package com.lanmelor;

/** Written from its callers. */

public class BookCache extends com.lanmelor.ModelManager {
}

package com.lanmelor;

/**
 * Request kinds a NetworkTask is built with (its second constructor argument).
 */
public class NovelRequestType {
    /** A plain request: NetworkTask's default, no retries. */
    public static final int DEFAULT = 0;
}

package com.lanmelor;

/**
 * An object the reader makes and drops at once (the statistics and download paths create one
 * before building their payload); it carries nothing.
 */
public class Placeholder {
}

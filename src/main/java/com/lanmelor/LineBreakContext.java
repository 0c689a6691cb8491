package com.lanmelor;

/**
 * The line-breaking state of one laid-out text region (what LineSegmenter builds per line).
 */
public class LineBreakContext {
}

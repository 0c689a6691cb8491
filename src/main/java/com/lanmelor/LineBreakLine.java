package com.lanmelor;

/** Written from its callers. */

public class LineBreakLine extends com.lanmelor.Range.LineBreakLine {
}

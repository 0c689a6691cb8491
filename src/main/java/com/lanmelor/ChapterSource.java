package com.lanmelor;

/** Written from its callers. */

public class ChapterSource extends com.lanmelor.AdConfig4 {
}

package com.lanmelor;

/** Written from its callers. */

public class PageController extends com.lanmelor.ChapterInfo {
}

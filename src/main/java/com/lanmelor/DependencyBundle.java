package com.lanmelor;

/** Written from its callers. */

public class DependencyBundle implements com.lanmelor.ChapterContentTask {
}

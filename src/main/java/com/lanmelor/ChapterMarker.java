package com.lanmelor;

import java.util.HashSet;
import java.util.Set;

/**
 * Chapters already reported once in this process (e.g. the hijack menu shown for a chapter id).
 */
public final class ChapterMarker {
    public static final Set<String> marked = new HashSet<>();

    public static synchronized boolean isMarked(String chapterId) {
        return marked.contains(chapterId);
    }

    public static synchronized void mark(String chapterId) {
        marked.add(chapterId);
    }
}

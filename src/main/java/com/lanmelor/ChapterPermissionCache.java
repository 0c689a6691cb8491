package com.lanmelor;

import java.util.HashMap;

/**
 * Whether a chapter, by its content key, is a paid one, as the chapter request last reported.
 */
public final class ChapterPermissionCache {
    public static HashMap<String, Boolean> instance = new HashMap<>();
}

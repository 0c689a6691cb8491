package com.lanmelor;

import android.graphics.Path;

/**
 * A content that yields a path.
 */
public interface PathContent extends Content {
    Path getPath();
}

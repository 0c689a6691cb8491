/*
 * Creates a FileTreeWalk rooted at this file. walk takes the direction and defaults to top-down,
 * while the two helpers fix one direction each.
 */
package com.lanmelor

import java.io.File

import kotlin.io.FileWalkDirection

public fun File.walk(direction: FileWalkDirection = FileWalkDirection.TOP_DOWN): FileTreeWalk {
    return FileTreeWalk(this, direction);
}

public fun File.walkBottomUp(): FileTreeWalk {
    return walk(FileWalkDirection.BOTTOM_UP);
}

public fun File.walkTopDown(): FileTreeWalk {
    return walk(FileWalkDirection.TOP_DOWN);
}

package com.lanmelor

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

import kotlin.io.path.CopyActionResult

internal object FileCopyAction : PathCopyContext {
    override fun Path.copyIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        val options = LinkOptionUtil.linkOptions(followLinks);
        // An existing target directory is kept when the source is a directory too
        if (!Files.isDirectory(this, *options) || !Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            Files.copy(this, target, *options);
        }
        return CopyActionResult.CONTINUE;
    }
}

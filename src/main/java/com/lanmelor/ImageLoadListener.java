package com.lanmelor;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Told when an image load ends, with Glide's failure when it failed.
 */
public interface ImageLoadListener {
    void onLoadSuccess();

    void onLoadFailed(GlideException e);
}

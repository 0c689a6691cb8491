/*
 * Adapts a gallery to Runnable: each run calls updateSelection on the gallery given at
 * construction.
 */
package com.lanmelor;

import com.baidu.searchbox.story.widget.setting.BdGallery;

public class GalleryRunnable implements Runnable {
    public final BdGallery mGallery;

    public GalleryRunnable(BdGallery gallery) {
        mGallery = gallery;
    }

    @Override
    public void run() {
        mGallery.updateSelection();
    }
}

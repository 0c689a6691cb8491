package com.lanmelor;

import org.geometerplus.fbreader.Paths;

/**
 * The books directory callback of debuggable builds (NovelStorageInit): the app's external files
 * directory for the novel, as the release callback answers. The helpers it is built with are not
 * kept.
 */
public class DefaultPathCallback extends Paths.a {

    public DefaultPathCallback(AdCallbackBase appUtils, StoragePaths storagePaths) {
    }

    @Override
    public String getPath() {
        if (AppGlobals.application == null) {
            return null;
        }
        java.io.File dir = AppGlobals.application.getExternalFilesDir("com.baidu.searchbox.novel");
        return dir == null ? null : dir.getPath();
    }
}

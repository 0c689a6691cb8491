/*
 * Loads the inject/inject.js asset through the owner on the current thread, then passes the script
 * to an AssetInjectRunnable posted to the UI thread.
 */
package com.lanmelor;

public class AssetInjectTask implements Runnable {

    public final BaseJsInterface owner;
    public final String basePath;

    public AssetInjectTask(BaseJsInterface owner, String basePath) {
        this.owner = owner;
        this.basePath = basePath;
    }

    @Override
    public void run() {
        String assetScript = owner.loadScriptFromAssets(owner.context, "inject/inject.js");
        NovelShelfUtils.runOnUiThread(new AssetInjectRunnable(this, assetScript));
    }
}

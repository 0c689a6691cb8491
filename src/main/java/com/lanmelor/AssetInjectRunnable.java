package com.lanmelor;

/**
 * Runs on the UI thread after {@link AssetInjectTask} has read the asset script, and hands the
 * script to the task's web view.
 */
public class AssetInjectRunnable implements Runnable {

    public final AssetInjectTask task;
    public final String assetScript;

    public AssetInjectRunnable(AssetInjectTask task, String assetScript) {
        this.task = task;
        this.assetScript = assetScript;
    }

    @Override
    public void run() {
        task.owner.evaluateJs(assetScript);
    }
}

/*
 * Runnable that, when run, calls NovelJsBridge.showShelfGuideOf with the stored bridge and true.
 */
package com.lanmelor;

public class DelayedFlagSetter
    implements Runnable
{
    public final NovelJsBridge bridge;

    public DelayedFlagSetter(NovelJsBridge paramNovelJsBridge)
    {
        this.bridge = paramNovelJsBridge;
    }

    @Override
    public void run()
    {
        NovelJsBridge.showShelfGuideOf(this.bridge, true);
    }
}

package com.lanmelor;

/**
 * Posted by DanmuGuideManager: with true the guide may show (see ShowGuideTask), with false the
 * guides on screen are dismissed.
 */
public class OpenGuideTask implements Runnable {
    public final DanmuGuideManager manager;
    public final boolean show;

    public OpenGuideTask(DanmuGuideManager manager, boolean show) {
        this.manager = manager;
        this.show = show;
    }

    @Override
    public void run() {
        if (show) {
            new ShowGuideTask(manager).run();
        } else {
            manager.dismissGuides();
        }
    }
}

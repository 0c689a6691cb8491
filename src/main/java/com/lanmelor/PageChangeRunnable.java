/*
 * When run, passes a fixed page index to the presenter's callback as a page flip.
 */
package com.lanmelor;

public class PageChangeRunnable implements Runnable {
    public final ApiPostTask presenter;
    public final int index;

    public PageChangeRunnable(ApiPostTask apiPostTask, int i) {
        this.presenter = apiPostTask;
        this.index = i;
    }

    @Override
    public void run() {
        // The callback is read at run time; a non-PageFlipCallback value makes the cast throw.
        if (this.presenter.callback != null) {
            ((PageFlipCallback) this.presenter.callback).onPageFlip(this.index);
        }
    }
}

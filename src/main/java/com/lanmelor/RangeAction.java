/*
 * Callback that, when a result arrives, plays the captured drawable between the from and to values
 * fixed at construction; the Composition2 argument is ignored.
 */
package com.lanmelor;

public class RangeAction implements ResultCallback2 {
    public final LottieDrawable drawable;
    public final int from;
    public final int to;

    public RangeAction(LottieDrawable drawable, int from, int to) {
        this.drawable = drawable;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onResult(Composition2 event) {
        this.drawable.playRange(this.from, this.to);
    }
}

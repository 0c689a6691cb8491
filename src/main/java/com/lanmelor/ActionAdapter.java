/*
 * Turns a result callback into a selection: the composition is ignored and the drawable receives
 * the position fixed at construction.
 */
package com.lanmelor;

public class ActionAdapter implements ResultCallback2 {
    public final AnimatedDrawable drawable;
    public final int position;

    @Override
    public void onResult(Composition2 composition) {
        this.drawable.onItemSelected(this.position);
    }

    public ActionAdapter(AnimatedDrawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }
}

/*
 * Coordinates notifications across views sharing one AnimatorHolder: the first onClick forwards to
 * holder.listener once, and onHide calls are counted until every view in holder.views has
 * reported. The group hide is then forwarded, and the flags and holder.running are reset.
 */
package com.lanmelor;

import android.view.View;

public class ToggleAnimationListener extends ViewAttachListener3 {
    public final AnimatorHolder holder;

    public boolean notified = false;

    public int count = 0;

    public ToggleAnimationListener(AnimatorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // Later clicks are ignored until a completed hide cycle clears notified.
        if (notified) {
            return;
        }

        notified = true;

        if (holder.listener != null) {
            holder.listener.onClick(null);
        }
    }

    @Override
    public void onHide(View view) {

        count++;

        if (count == holder.views.size()) {
            if (holder.listener != null) {
                holder.listener.onHide(null);
            }

            count = 0;

            notified = false;

            holder.running = false;
        }
    }
}

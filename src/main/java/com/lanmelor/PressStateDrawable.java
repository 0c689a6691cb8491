/*
 * State-list drawable that is transparent in every state and serves to turn drawable state changes
 * into onPressed or onReleased callbacks for a view. Callbacks fire only while both pressedView
 * and listener are set.
 */
package com.lanmelor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;

public class PressStateDrawable extends StateListDrawable {

    public View pressedView = null;
    public DrawableStateListener listener;

    public PressStateDrawable() {
        super();
        this.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.TRANSPARENT));
        // The empty state set matches any state, so it has to come after the pressed entry to act
        // as the fallback.
        this.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean onStateChange(int[] states) {
        if (null != this.pressedView) {
            // Disabled counts as pressed too: a state set lacking state_enabled matches the
            // negated entry, so a disabled view gets onPressed.
            if (StateSet.stateSetMatches(new int[]{android.R.attr.state_pressed},
                    states) || StateSet.stateSetMatches(new int[]{
                    -android.R.attr.state_enabled}, states)) {
                if (null != this.listener)
                    this.listener.onPressed(this.pressedView);
            } else {
                if (null != this.listener)
                    this.listener.onReleased(this.pressedView);
            }
        }
        // Calling the superclass keeps the drawable switching its current child as states change.
        return super.onStateChange(states);
    }
}

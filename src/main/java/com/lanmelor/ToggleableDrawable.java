/*
 * Tracks a checked flag and redraws only when it actually changes.
 */
package com.lanmelor;

/**
 * Base for a Drawable that toggles modes.
 */
public abstract class ToggleableDrawable extends BaseDrawable2 implements Checkable {

    public boolean enabled = true;
	
	@Override
	public void setChecked(boolean enabled) {
        // Skipping equal values avoids needless invalidateSelf redraws.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            invalidateSelf();
        }
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}
}

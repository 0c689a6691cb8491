/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

public class AMAdSize {
    public final int width;
    public final int height;

    public AMAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

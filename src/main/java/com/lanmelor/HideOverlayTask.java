package com.lanmelor;

/**
 * Task that hides the overlay.
 */
public class HideOverlayTask implements Runnable {
    /**
     * The overlay.
     */
    public final BaseFragment2 overlay;

    /**
     * Create task to hide overlay.
     *
     * @param overlay the overlay
     */
    public HideOverlayTask(BaseFragment2 overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        // The overlay is fixed at construction, and each run sets it invisible.
        overlay.setVisible(false);
    }
}

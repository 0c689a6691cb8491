package ui.support.base.tracking;

/**
 * Stand-in for the relocated UI support library's activity tracker (not served). It tracks
 * nothing here, so clear has nothing to drop.
 */
public class ActivityTracker {
    public static void clear() {
    }
}

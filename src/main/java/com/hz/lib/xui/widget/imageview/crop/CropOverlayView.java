package com.hz.lib.xui.widget.imageview.crop;

/**
 * The crop window drawn over the image; its edges are the Edge values.
 */
public class CropOverlayView {

    /** Below this width or height (px) the window is too small for guidelines. */
    public static final float SHOW_GUIDELINES_LIMIT = 100;

    /**
     * Whether the crop window is large enough to show guidelines; while it is, touches near an
     * edge grab the edge rather than the whole window (CropUtils).
     */
    public static boolean isEdgePreferred() {
        return !(Math.abs(Edge.LEFT.getCoordinate() - Edge.RIGHT.getCoordinate()) < SHOW_GUIDELINES_LIMIT
                || Math.abs(Edge.TOP.getCoordinate() - Edge.BOTTOM.getCoordinate()) < SHOW_GUIDELINES_LIMIT);
    }
}

/*
 * Base for crop handles that move one horizontal and one vertical edge of a crop rectangle. The
 * constructor fixes both edges and creates one CropEdgePair that is reused. orientEdges uses the
 * slope to the opposite corner to decide whether that pair is swapped, and adjustEdges then moves
 * whichever edges the pair holds. Subclasses supply applyCrop.
 */
package com.lanmelor;

import android.graphics.Rect;

import com.hz.lib.xui.widget.imageview.crop.Edge;

public abstract class CropEdgeController {

    /**
     * Scale passed to every edge adjustment in adjustEdges.
     */
    public static final float UNIT_SCALE = 1f;

    public Edge horizontalEdge;
    public Edge verticalEdge;

    public CropEdgePair edgePair;

    public CropEdgeController(Edge horizontalEdge, Edge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
        edgePair = new CropEdgePair(horizontalEdge, verticalEdge);
    }

    public abstract void applyCrop(float x, float y, float maxInitFrameSize, Rect bounds, float ratio);

    /**
     * Reads the pair as orientEdges last set it, so calling orientEdges first decides which edge
     * moves in which role; a null edge is skipped, letting a pair move a single edge.
     */
    public void adjustEdges(float x, float y, Rect bounds, final float targetRatio) {
        CropEdgePair pair = getEdgePair();
        Edge horizontalEdge = pair.horizontalEdge;
        Edge verticalEdge = pair.verticalEdge;

        if (horizontalEdge != null) {
            horizontalEdge.adjustCoordinate(x, y, bounds, targetRatio, UNIT_SCALE);
        }
        if (verticalEdge != null) {
            verticalEdge.adjustCoordinate(x, y, bounds, targetRatio, UNIT_SCALE);
        }
    }

    /**
     * Returns the same CropEdgePair instance every time and changes it in place.
     */
    public CropEdgePair orientEdges(float x, float y, float maxHiddenGuides) {
        float slope = computeSlope(x, y);
        if (slope > maxHiddenGuides) {
            // Above the threshold the vertical edge leads, so the pair is swapped.
            edgePair.horizontalEdge = verticalEdge;
            edgePair.verticalEdge = horizontalEdge;
        } else {
            // Otherwise the edges keep their own order.
            edgePair.horizontalEdge = horizontalEdge;
            edgePair.verticalEdge = verticalEdge;
        }
        return edgePair;
    }

    /**
     * Uses the dragged point for the coordinates of the edges this controller owns and the current
     * edge coordinates for the rest. With edges TOP and LEFT the first corner is (x, y) and the
     * second is (RIGHT, BOTTOM). Both corners go to RectMath.slope.
     */
    public final float computeSlope(float x, float y) {
        float horizontalEdgeX = (verticalEdge == Edge.LEFT) ? x : Edge.LEFT.getCoordinate();
        float horizontalEdgeY = (horizontalEdge == Edge.TOP) ? y : Edge.TOP.getCoordinate();
        float verticalEdgeX = (verticalEdge != Edge.RIGHT) ? Edge.RIGHT.getCoordinate() : x;
        float verticalEdgeY = (horizontalEdge != Edge.BOTTOM) ? Edge.BOTTOM.getCoordinate() : y;
        return RectMath.slope(horizontalEdgeX, horizontalEdgeY, verticalEdgeX, verticalEdgeY);
    }

    public CropEdgePair getEdgePair() {
        return this.edgePair;
    }
}

package com.lanmelor;

import android.graphics.Rect;

import com.hz.lib.xui.widget.imageview.crop.Edge;

// 布局边界 Margin 限制逻辑
    public class EdgeAdjuster extends CropEdgeController {
        public Edge edge;

        public EdgeAdjuster(Edge edge) {
            super(null, edge);
            this.edge = edge;
        }

        @Override
        public void applyCrop(float x, float y, float desiredRatio, Rect outerRect, float snapRadius) {
            // Adjust the coordinate, keeping to the aspect ratio, without going past the image
            // boundaries or violating the minimum view size.
            edge.adjustCoordinate(x, y, outerRect, snapRadius, desiredRatio);

            // First set the edges opposite the one we are adjusting based upon the current aspect ratio.
            float left = Edge.LEFT.getCoordinate();
            float top = Edge.TOP.getCoordinate();
            float right = Edge.RIGHT.getCoordinate();
            float bottom = Edge.BOTTOM.getCoordinate();

            // The height changes by the gap between the normalized value and the current height,
            // split evenly between top and bottom. Example: normalized 140 and height 100 give 20,
            // so top moves up 20 and bottom down 20.
            float targetWidth = RectMath.normalize(left, right, desiredRatio);
            float adjustedHeight = bottom - top;
            float difference = targetWidth - adjustedHeight;
            float adjustment = difference / 2;
            float halfAdjustment = adjustment;

            top -= halfAdjustment;
            bottom += halfAdjustment;
            Edge.TOP.setCoordinate(top);
            Edge.BOTTOM.setCoordinate(bottom);

            // A snap happens only if the snapped rectangle stays in bounds. The bottom is then
            // offset by the negated snap amount, and the edge is recomputed from the ratio.
            boolean outsideHorizontal = Edge.TOP.isOutsideMargin(outerRect, snapRadius);
            boolean outOfBounds;

            // Check if the adjusted coordinates fall outside the bounds of the image.
            if (outsideHorizontal) {
                // Adjust coordinates to be within the image.
                outOfBounds = edge.isNewRectangleOutOfBounds(Edge.TOP, outerRect, desiredRatio);
                if (!outOfBounds) {
                    adjustment = Edge.TOP.snapToRect(outerRect);
                    Edge.BOTTOM.offset(-adjustment);
                    edge.adjustCoordinate(desiredRatio);
                }
            }
            // This is checked after the top pass, so it sees any offset that pass put on the
            // bottom.
            boolean outsideBottom = Edge.BOTTOM.isOutsideMargin(outerRect, snapRadius);
            if (outsideBottom) {
                // Adjust coordinates to be within the image.
                outOfBounds = edge.isNewRectangleOutOfBounds(Edge.BOTTOM, outerRect, desiredRatio);
                if (!outOfBounds) {
                    adjustment = Edge.BOTTOM.snapToRect(outerRect);
                    Edge.TOP.offset(-adjustment);
                    edge.adjustCoordinate(desiredRatio);
                }
            }
        }
    }

/*
 * Callbacks for the stages of a brush stroke: start and move receive the view, end and cancel do
 * not.
 */
package com.lanmelor;

import com.hz.lib.xui.widget.imageview.edit.BrushDrawingView;

public interface DrawingListener {
    void onBrushStart(BrushDrawingView view);

    void onBrushMove(BrushDrawingView view);

    void onBrushEnd();

    void onBrushCancel();
}

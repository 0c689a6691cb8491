/*
 * Draws a filled shape layer on top of the stroke-content base class. The constructor hands seven
 * values from the fill model to the base, keeps the layer model, name and hidden flag, listens to
 * the fill's color animation and registers that animation with the layer model. draw skips hidden
 * fills, otherwise sets the paint color and any color filter before the base class draws.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class FillContent extends StrokeContentBase {
    public final String name;
    public final boolean hidden;
    public final com.bytedance.adsdk.lottie.ox.ox.b builder;
    public final ValueAnimation<Integer, Integer> colorAnimation;
    public ValueAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent(
            AnimationComposition simpleComposition,
            com.bytedance.adsdk.lottie.ox.ox.b layerModel,
            com.bytedance.adsdk.lottie.ox.d.cd fill) {
        super(
                simpleComposition,
                layerModel,
                fill.PMOieYĊPMOieY̗Ċ().dq(),
                fill.ymGUnwĆymGUnwОĆ().dq(),
                fill.ho8mkĉho8mk͜ĉ(),
                fill.LNDLHČLNDLH҅Č(),
                fill.tt2oĐtt2oࣵĐ(),
                fill.M2gtođM2gtoঢđ(),
                fill.NgFxIaćNgFxIaટć());
        this.builder = layerModel;
        name = fill.wouaoząwouaozౖą();
        hidden = fill.nip33ċnip33Ҥċ();

        colorAnimation = fill.fjJQ4lĄfjJQ4lৌĄ().dq();
        colorAnimation.addUpdateListener(this);
        layerModel.PfFYjĢPfFYjИĢ(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The cast means the color animation must be an IntValueAnimation, or drawing throws
        // ClassCastException.
        paint.setColor(((IntValueAnimation) colorAnimation).getCurrentIntValue());

        // colorFilterAnimation is never assigned in this class and starts null, so a filter is
        // applied only after outside code sets this public field.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }
}

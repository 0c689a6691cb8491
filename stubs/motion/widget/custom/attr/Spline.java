package motion.widget.custom.attr;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintAttribute;

/**
 * Stand-in for a relocated copy of ConstraintLayout's ConstraintAttribute (a custom view attribute
 * that a motion interpolates); androidx's ConstraintAttribute does the work.
 */
public class Spline extends ConstraintAttribute {
    public Spline(String name, AttributeType type) {
        super(name, type);
    }

    /**
     * How many float values the attribute interpolates (4 for a colour, 1 otherwise).
     */
    public int getDimension() {
        return numberOfInterpolatedValues();
    }

    public void fill(float[] values) {
        getValuesToInterpolate(values);
    }

    /**
     * Takes the interpolated values and sets the attribute on the view.
     */
    public void apply(View view, float[] values) {
        setValue(values);
        applyCustom(view);
    }
}

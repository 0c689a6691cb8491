/*
 * Sets a StaticLayout builder's text direction to the heuristic read from the TextView's
 * getTextDirectionHeuristic through reflection, giving first-strong left-to-right as the default
 * value.
 */
package com.lanmelor;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class StaticLayoutDirection extends LayoutDirectionBase {

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        TextDirectionHeuristic heuristic = ReflectionHelper.invokeGetter(view,
                "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);
        builder.setTextDirection(heuristic);
    }

}

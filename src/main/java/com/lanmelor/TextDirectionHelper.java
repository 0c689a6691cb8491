/*
 * Copies the TextView's text-direction heuristic into a StaticLayout.Builder and reports whether
 * the view scrolls horizontally. Both TextView getters need API level 29.
 */
package com.lanmelor;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextDirectionHelper extends StaticLayoutDirection {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}

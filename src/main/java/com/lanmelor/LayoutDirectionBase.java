package com.lanmelor;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Sets up a StaticLayout.Builder the way the TextView it lays out for would.
 */
public class LayoutDirectionBase {

    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
    }

    public boolean isHorizontallyScrollable(TextView view) {
        return false;
    }
}

package com.lanmelor;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * How many grid columns each item takes (the grid's span size lookup).
 */
public abstract class ArithmeticBase extends GridLayoutManager.SpanSizeLookup {
}

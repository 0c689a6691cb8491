package com.lanmelor;

import android.widget.TextView;

/**
 * Holds the text view that TextReadRunnable writes into.
 */
public class TextTarget {
    public TextView view;
}

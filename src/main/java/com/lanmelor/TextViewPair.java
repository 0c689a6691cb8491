/*
 * Plain holder for two TextView references that callers set and read directly.
 */
package com.lanmelor;

import android.widget.TextView;

public class TextViewPair {

    public TextView firstTextView;

    public TextView secondTextView;

}

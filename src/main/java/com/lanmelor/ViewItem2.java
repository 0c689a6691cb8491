/*
 * Mutable record that pairs a list position with an optional view and with checked and clickable
 * flags, which start false.
 */
package com.lanmelor;

import android.view.View;

public class ViewItem2 {
    public int position;
    public View view;
    public boolean checked;
    public boolean clickable;

    public ViewItem2(int position) {
        this.position = position;
    }

    public ViewItem2(int position, View view) {
        this.position = position;
        this.view = view;
    }
}

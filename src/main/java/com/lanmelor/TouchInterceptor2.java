/*
 * Single-method callback receiving a drag on a view and returning a boolean.
 */
package com.lanmelor;

import android.view.View;

public interface TouchInterceptor2 {
    boolean onDrag(View view, int from, int to, int totalFromLastInterceptDrag);
}

/*
 * Read-only view of a container layout, its title and three state flags.
 */
package com.lanmelor;

import android.widget.LinearLayout;

public interface LayoutHost {

    LinearLayout getContainer();

    String getTitle();

    boolean isLoading();

    boolean isEnabled();

    boolean isVisible();

}

/*
 * Marker interface with no members, typed by a View subclass.
 */
package com.lanmelor;

import android.view.View;

public interface TypedView<T extends View> {
}

/*
 * Animatable content that supplies its current shape as an android.graphics.Path.
 */
package com.lanmelor;

import android.graphics.Path;

public interface PathProvider extends AnimatableContent {
    Path getPath();
}

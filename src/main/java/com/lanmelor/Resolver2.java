/*
 * Maps a group and a URL to a resolved string, possibly null.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

public interface Resolver2 {
    @Nullable
    String resolve(String group, String url);
}

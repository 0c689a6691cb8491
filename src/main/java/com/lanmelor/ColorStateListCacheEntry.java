package com.lanmelor;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * A cached colour state list with the configuration it was loaded under.
 */
public class ColorStateListCacheEntry {
    public final ColorStateList colorStateList;
    public final Configuration configuration;

    public ColorStateListCacheEntry(ColorStateList colorStateList, Configuration configuration) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
    }
}

/*
 * Pairs an AnimationGroup2 with a list of PathProvider2 entries that starts empty and is filled by
 * callers.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public final class ItemBuffer {
    public final List<PathProvider2> paths = new ArrayList<>();
    public final AnimationGroup2 group;

    public ItemBuffer(AnimationGroup2 group, AbstractPlaceholder2 placeholder) {
        this.group = group;
    }
}

/*
 * Pairs the given AnimationGroup with a mutable list of ListItem2 entries that starts empty.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public final class ResultHolder2 {

    public final List<ListItem2> entries = new ArrayList<ListItem2>();
    public final AnimationGroup animationGroup;

    public ResultHolder2(AnimationGroup group, GroupOwner owner) {
        this.animationGroup = group;
    }

}

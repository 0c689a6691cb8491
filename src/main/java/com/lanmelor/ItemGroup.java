/*
 * Expandable group node holding chapter items; it starts collapsed, with the inherited position
 * set to 1.
 */
package com.lanmelor;

import java.util.ArrayList;

public class ItemGroup extends SlotInfo {
    // children
    public ArrayList<ChapterInfo> items = new ArrayList<>();
    // is expand
    public boolean expanded;
    public int level;

    public ItemGroup() {
        position = 1;
        expanded = false;
    }
}

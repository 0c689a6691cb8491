/*
 * Holds list-row state and links to other Widget objects. The constructor sets only value,
 * position (from its level argument) and locked, so every other field keeps its default, such as
 * null children and a level of 0.
 */
package com.lanmelor;

import java.util.ArrayList;

public class ListItem {

    public float scale = 0;
    public String style;
    public int position;
    public boolean selected;
    public boolean locked;
    public boolean enabled;
    public boolean expanded;
    public int level;
    public Widget parent;
    public Widget top;
    public Widget left;
    public Widget tail;
    public Widget bottom;
    public Widget previous;
    public int width;
    public int count;
    public int height;
    public int depth;
    public ArrayList<Widget> children;
    public Widget value;
    public boolean hidden;

    public ListItem(Widget child, int level, boolean locked) {
        this.value = child;
        this.position = level;
        this.locked = locked;
    }
}

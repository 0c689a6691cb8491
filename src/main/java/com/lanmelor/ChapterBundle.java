package com.lanmelor;

import java.util.Map;

/**
 * All fields are public and mutable, and stay null, 0 or false until set.
 */
public class ChapterBundle {
    public String title;
    public String text;
    public IntHolder2 holder;
    public Map<Integer, SlotPair> chapters;
    public String name;
    public int index;
    public String id;
    public int count;
    public int position;
    public boolean paid;
}

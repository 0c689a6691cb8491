/*
 * Holds a list of StyleSelector items and a count field that nothing here keeps in step.
 */
package com.lanmelor;

import java.util.List;

public class ItemPage {
    public List<StyleSelector> items;
    public int count;
}

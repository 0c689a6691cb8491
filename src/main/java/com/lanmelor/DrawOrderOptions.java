package com.lanmelor;

/**
 * The options a DrawOrderComparator is made with; the comparator reads none of them.
 */
public class DrawOrderOptions {
}

package com.lanmelor;

/** The click state a feed ad hands to AdapterBase.handleAdAction with each click. */
public class ClickTracker {
}

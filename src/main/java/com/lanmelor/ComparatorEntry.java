package com.lanmelor;

/** An entry of ComparatorHolder.entries; no caller reads one, so it has no members. */
public class ComparatorEntry {
}

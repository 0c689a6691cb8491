package com.lanmelor;

/**
 * Common base of the task types (BaseAdTask, PlaceholderTask). None of its users call a member
 * of it, so it declares none.
 */
public abstract class AbstractTask {
}

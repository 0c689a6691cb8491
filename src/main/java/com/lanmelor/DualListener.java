package com.lanmelor;

/**
 * Combines ItemCallback and Content in one type without adding members.
 */
public interface DualListener extends ItemCallback, Content {
}

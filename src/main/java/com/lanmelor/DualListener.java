package com.lanmelor;

/**
 * Combines ItemCallback, Content and KeyElement in one type without adding members.
 */
public interface DualListener extends ItemCallback, Content, KeyElement {
}

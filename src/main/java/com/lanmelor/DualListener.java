package com.lanmelor;

/**
 * Combines ItemCallback, AnimatableContent and KeyElement in one type without adding members.
 */
public interface DualListener extends ItemCallback, AnimatableContent, KeyElement {
}

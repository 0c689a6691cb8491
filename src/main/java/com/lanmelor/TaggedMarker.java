package com.lanmelor;

/**
 * Declares no members; implementing it only marks a type.
 */
public interface TaggedMarker {
}

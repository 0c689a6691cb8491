package com.lanmelor;

/**
 * A listener type that ExtendedListener narrows; it declares no members.
 */
public interface BaseListener {
}

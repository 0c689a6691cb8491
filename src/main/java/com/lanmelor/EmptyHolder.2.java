package com.lanmelor;

/**
 * Final with no members; only the implicit constructor exists.
 */
public final class EmptyHolder {
}

package com.lanmelor;

/**
 * The location listener LocationCache holds; nothing calls a member of it yet.
 */
public interface LocationUpdateListener {
}

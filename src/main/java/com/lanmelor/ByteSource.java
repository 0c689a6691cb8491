package com.lanmelor;

/**
 * Where a frame renderer or a network call reads its bytes from.
 */
public interface ByteSource {
}

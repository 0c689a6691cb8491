/*
 * Static helpers that call the six position and limit controls of java.nio.Buffer through the
 * Buffer base type, so each call binds to Buffer's own method rather than a subclass override.
 */
package com.lanmelor;

import java.nio.Buffer;

@KeepMarker
@ConditionMarker
@Immutable
public final class BufferUtils
{
    public static void clear(Buffer paramBuffer)
    {
        paramBuffer.clear();
    }

    public static void flip(Buffer paramBuffer)
    {
        paramBuffer.flip();
    }

    public static void mark(Buffer paramBuffer)
    {
        paramBuffer.mark();
    }

    /**
     * Throws InvalidMarkException when no mark has been set.
     */
    public static void reset(Buffer paramBuffer)
    {
        paramBuffer.reset();
    }

    public static void setLimit(Buffer paramBuffer, int paramInt)
    {
        paramBuffer.limit(paramInt);
    }

    public static void setPosition(Buffer paramBuffer, int paramInt)
    {
        paramBuffer.position(paramInt);
    }
}

/*
 * Static helpers that call flip, clear, position and limit on the java.nio Buffer passed in,
 * changing only that buffer's own state.
 */
package com.lanmelor;

import java.nio.Buffer;

@Immutable
@ConditionMarker
@NonnullByDefault
public final class BufferUtils2 {
    public static void flipBuffer(Buffer buffer) {
        buffer.flip();
    }

    public static void clearBuffer(Buffer buffer) {
        buffer.clear();
    }

    public static void setBufferPosition(Buffer buffer, int position) {
        buffer.position(position);
    }

    public static void setBufferLimit(Buffer buffer, int limit) {
        buffer.limit(limit);
    }
}

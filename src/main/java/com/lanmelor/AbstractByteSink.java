/*
 * Implements HashSink's typed puts on top of a single putByte that a subclass supplies, so a
 * subclass only has to accept one byte at a time. Multi-byte integers go out low byte first,
 * floats as their raw bit patterns and booleans as 1 or 0. Strings go either through a charset or
 * as two bytes per char. Byte arrays and buffers are walked byte by byte, and putObject hands a
 * view of this sink to a Funnel.
 */
package com.lanmelor;

import com.google.common.hash.Funnel;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@NonnullByDefault
public abstract class AbstractByteSink implements HashSink {
    @Override
    @IgnorableResult
    public HashSink putBytes(byte[] bytes) {
        return putBytes(bytes, 0, bytes.length);
    }

    @Override
    @IgnorableResult
    public HashSink putBytes(byte[] bytes, int off, int len) {
        // The range off..off+len is checked against the array before the loop, which then feeds
        // each byte in order.
        Preconditions.checkPositionIndexes(off, off + len, bytes.length);
        for (int i = 0; i < len; i++) {
            putByte(bytes[off + i]);
        }
        return this;
    }

    @Override
    @IgnorableResult
    public HashSink putByteBuffer(ByteBuffer byteBuffer) {
        // An array-backed buffer is read straight from its backing array, starting at arrayOffset
        // plus position. Its limit is then passed to BufferUtils.setPosition; in the other branch
        // each get() advances the position by one until nothing remains.
        if (byteBuffer.hasArray()) {
            putBytes(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining());
            BufferUtils.setPosition(byteBuffer, byteBuffer.limit());
        } else {
            for (int remaining = byteBuffer.remaining(); remaining > 0; remaining--) {
                putByte(byteBuffer.get());
            }
        }
        return this;
    }

    @Override
    @IgnorableResult
    public final HashSink putBoolean(boolean value) {
        return putByte(value ? (byte) 1 : (byte) 0);
    }

    @Override
    @IgnorableResult
    public final HashSink putDouble(double d) {
        // Raw bits keep each NaN payload as it is, so different NaN bit patterns feed different
        // bytes.
        return putLong(Double.doubleToRawLongBits(d));
    }

    @Override
    @IgnorableResult
    public final HashSink putFloat(float f) {
        return putInt(Float.floatToRawIntBits(f));
    }

    @Override
    @IgnorableResult
    public HashSink putInt(int i) {
        putByte((byte) i);
        putByte((byte) (i >>> 8));
        putByte((byte) (i >>> 16));
        putByte((byte) (i >>> 24));
        return this;
    }

    @Override
    @IgnorableResult
    public HashSink putLong(long value) {
        // Shifts of 0, 8, ..., 56 emit the eight bytes of the long low byte first, matching
        // putInt.
        for (int i = 0; i < 64; i += 8) {
            putByte((byte) (value >>> i));
        }
        return this;
    }

    @Override
    @IgnorableResult
    public HashSink putShort(short s) {
        putByte((byte) s);
        putByte((byte) (s >>> 8));
        return this;
    }

    @Override
    @IgnorableResult
    public HashSink putChar(char c) {
        putByte((byte) c);
        // '\b' has char value 8, so this sends the high byte after the low one.
        putByte((byte) (c >>> '\b'));
        return this;
    }

    @Override
    @IgnorableResult
    public HashSink putCharSequence(CharSequence charSequence, Charset charset) {
        return putBytes(charSequence.toString().getBytes(charset));
    }

    @Override
    @IgnorableResult
    public HashSink putUnencodedChars(CharSequence charSequence) {
        // No charset is used: each char becomes two bytes, so "ab" feeds four bytes.
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            putChar(charSequence.charAt(i));
        }
        return this;
    }

    @Override
    @IgnorableResult
    public <T> HashSink putObject(@NullableParam T obj, Funnel<? super T> funnel) {
        // The funnel writes its fields through a PrimitiveSinkView built around this sink; this
        // sink is returned whatever the funnel writes.
        funnel.funnel(obj, new PrimitiveSinkView(this));
        return this;
    }
}

package com.lanmelor;

import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A BinaryWriter seen as Guava's PrimitiveSink, so Guava funnels can write into it; every put is
 * handed to the writer.
 */
public final class PrimitiveSinkView implements PrimitiveSink {
    public final BinaryWriter writer;

    public PrimitiveSinkView(BinaryWriter writer) {
        this.writer = Preconditions.checkNotNull(writer);
    }

    @Override
    public PrimitiveSink putByte(byte b) {
        writer.putByte(b);
        return this;
    }

    @Override
    public PrimitiveSink putBytes(byte[] bytes) {
        writer.putBytes(bytes);
        return this;
    }

    @Override
    public PrimitiveSink putBytes(byte[] bytes, int off, int len) {
        writer.putBytes(bytes, off, len);
        return this;
    }

    @Override
    public PrimitiveSink putBytes(ByteBuffer bytes) {
        writer.putByteBuffer(bytes);
        return this;
    }

    @Override
    public PrimitiveSink putShort(short s) {
        writer.putShort(s);
        return this;
    }

    @Override
    public PrimitiveSink putInt(int i) {
        writer.putInt(i);
        return this;
    }

    @Override
    public PrimitiveSink putLong(long l) {
        writer.putLong(l);
        return this;
    }

    @Override
    public PrimitiveSink putFloat(float f) {
        writer.putFloat(f);
        return this;
    }

    @Override
    public PrimitiveSink putDouble(double d) {
        writer.putDouble(d);
        return this;
    }

    @Override
    public PrimitiveSink putBoolean(boolean b) {
        writer.putBoolean(b);
        return this;
    }

    @Override
    public PrimitiveSink putChar(char c) {
        writer.putChar(c);
        return this;
    }

    @Override
    public PrimitiveSink putUnencodedChars(CharSequence charSequence) {
        writer.putUnencodedChars(charSequence);
        return this;
    }

    @Override
    public PrimitiveSink putString(CharSequence charSequence, Charset charset) {
        writer.putCharSequence(charSequence, charset);
        return this;
    }
}

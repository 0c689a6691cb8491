/*
 * Declares a writer that appends primitives, byte ranges, buffers and character sequences. Each
 * put method returns a writer, so calls can be chained, and implementations decide the byte order
 * and encoding of the number methods.
 */
package com.lanmelor;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@InterfaceMarker
@ImplementationMarker
public interface BinaryWriter {
    @FluentCall
    BinaryWriter putByte(byte b);

    @FluentCall
    BinaryWriter putBytes(byte[] bytes, int off, int len);

    @FluentCall
    BinaryWriter putCharSequence(CharSequence seq, Charset charset);

    @FluentCall
    BinaryWriter putBytes(byte[] bytes);

    @FluentCall
    BinaryWriter putByteBuffer(ByteBuffer buffer);

    @FluentCall
    BinaryWriter putBoolean(boolean b);

    @FluentCall
    BinaryWriter putDouble(double d);

    @FluentCall
    BinaryWriter putFloat(float f);

    @FluentCall
    BinaryWriter putInt(int i);

    @FluentCall
    BinaryWriter putLong(long l);

    @FluentCall
    BinaryWriter putShort(short s);

    @FluentCall
    BinaryWriter putChar(char c);

    @FluentCall
    BinaryWriter putUnencodedChars(CharSequence s);
}

/*
 * Narrows the BinaryWriter put methods so each returns HashSink and calls chain, e.g.
 * sink.putInt(1).putLong(2L), with the return value safe to ignore. getSink yields the Guava
 * HashCode. putObject writes an arbitrary instance through a Guava Funnel.
 */
package com.lanmelor;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Chainable sink for primitive values, strings and objects.
 */
@Unchecked
@ElementTypesAreNonnullByDefault
public interface HashSink extends BinaryWriter {
  @Override
  @CanIgnoreReturnValue
  HashSink putBytes(byte[] bytes);

  @Override
  @CanIgnoreReturnValue
  HashSink putBytes(byte[] bytes, int off, int len);

  @Override
  @CanIgnoreReturnValue
  HashSink putByte(byte b);

  /**
   * Returns a HashCode rather than the sink, so it ends a call chain.
   */
  HashCode getSink();

  @Override
  @CanIgnoreReturnValue
  HashSink putByteBuffer(ByteBuffer buffer);

  @Override
  @CanIgnoreReturnValue
  HashSink putShort(short s);

  @Override
  @CanIgnoreReturnValue
  HashSink putInt(int i);

  @Override
  @CanIgnoreReturnValue
  HashSink putLong(long l);

  @Override
  @CanIgnoreReturnValue
  HashSink putFloat(float f);

  @Override
  @CanIgnoreReturnValue
  HashSink putDouble(double d);

  @Override
  @CanIgnoreReturnValue
  HashSink putBoolean(boolean b);

  @Override
  @CanIgnoreReturnValue
  HashSink putChar(char c);

  @Override
  @CanIgnoreReturnValue
  HashSink putUnencodedChars(CharSequence charSequence);

  @Override
  @CanIgnoreReturnValue
  HashSink putCharSequence(CharSequence charSequence, Charset charset);

  /**
   * The funnel decides which parts of instance are written into this sink.
   */
  @CanIgnoreReturnValue
  <T> HashSink putObject(@NullableParam T instance, Funnel<? super T> funnel);

  /**
   * Redeclared as deprecated so callers are warned. This is the Object hash, not the HashCode that
   * getSink returns.
   */
  @Deprecated
  @Override
  int hashCode();
}

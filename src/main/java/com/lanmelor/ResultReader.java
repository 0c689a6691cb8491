package com.lanmelor;

import com.google.errorprone.annotations.DoNotMock;

import java.io.IOException;

/**
 * Processes bytes chunk by chunk and produces a result.
 *
 * @param <T> result type
 */
@KeepMarker
@DoNotMock("Implement it normally")
@ConditionMarker
@Immutable
public interface ResultReader<T> {

  /**
   * Called once per chunk with len bytes of rbf starting at off.
   */
  @Unchecked
  boolean read(byte[] rbf, int off, int len) throws IOException;

  /**
   * Get the result of reading
   */
  @NullableAnnotation2
  T getResult();

}

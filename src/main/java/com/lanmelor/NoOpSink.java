package com.lanmelor;

/**
 * Sink that does nothing.
 */
public final class NoOpSink<E> extends SimpleSink<E> {
  /**
   * Every value is dropped. Use this where a sink is required but nothing should be recorded.
   */
  @Override
  public void accept(E value) {
    // no-op
  }
}

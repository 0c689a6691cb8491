package com.lanmelor;

import ch.qos.logback.core.AppenderBase;
import ch.qos.logback.core.helpers.CyclicBuffer;

/**
 * An appender based on a circular buffer. Each appended event is stored in
 * the circular buffer. The size of the buffer is determined by the "maxSize"
 * (default 512) property.
 */
public class CircularBufferAppender<E> extends AppenderBase<E> {

  public CyclicBuffer<E> buffer;
  public int maxSize = 512;

  public E get(int i) {
    // Before start and after stop the buffer is null, so reads give null or 0 instead of failing.
    if (!isStarted())
      return null;

    return buffer.get(i);
  }

  @Override
  public void append(E eventObject) {
    if (!isStarted()) {
      return;
    }
    buffer.add(eventObject);
  }

  public int size() {
    if (!isStarted())
      return 0;

    return buffer.length();
  }


  public void clear() {
    // Unlike the other accessors this is unguarded, so call it only while started.
    buffer.clear();
  }



  /**
   * Returns the maximum size of the circular buffer.
   */
  public int getMaxSize() {
    return maxSize;
  }

  /**
   * Sets the maximum size of the circular buffer.
   * You need to invoke this method before calling {@link #start}.
   */
  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  @Override
  public void start() {
    // Capacity is fixed here, so a later setMaxSize applies only after a restart, which also
    // discards stored events.
    buffer = new CyclicBuffer<E>(maxSize);
    super.start();
  }

  @Override
  public void stop() {
    buffer = null;
    super.stop();
  }

}

/*
 * Iterates a queue by removing its head at each step, so iterating drains the queue.
 */
package com.lanmelor;

import java.util.Queue;

import javax.annotation.CheckForNull;

@NonnullByDefault3
@PlatformCompatible
public final class QueueIterator<T> extends LookaheadIterator<T> {
  public final Queue<T> queue;

  public QueueIterator(Queue<T> queue) {
    this.queue = Preconditions.checkNotNull(queue);
  }

  @Override
  @CheckForNull
  public T computeNext() {
    // An empty queue ends the iteration through endOfData.
    return queue.isEmpty() ? endOfData() : queue.remove();
  }
}

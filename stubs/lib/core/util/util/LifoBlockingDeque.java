package lib.core.util.util;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Stand-in for the image loader's LIFO queue: a LinkedBlockingDeque whose queue operations add at
 * the head, so a pool taking from the head runs the newest task first.
 */
public class LifoBlockingDeque<T> extends LinkedBlockingDeque<T> {

    @Override
    public boolean offer(T e) {
        return super.offerFirst(e);
    }

    @Override
    public T remove() {
        return super.removeFirst();
    }
}

/*
 * Walks a tree lazily, with children(node) as the one hook, supplied by a subclass or by forTree
 * from a function. Breadth-first, pre-order and post-order views each create a new iterator on
 * every iterator() call, so one view can be iterated again from the root. Children are requested
 * only as the walk reaches a node. Breadth-first uses a queue of pending nodes, pre-order a stack
 * of child iterators, and post-order a stack of frames pairing each node with its unvisited
 * children.
 */
package com.lanmelor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Queue;

import javax.annotation.CheckForNull;

@CompatibilityMarker
@Deprecated
@PlatformCompatible
@ImplementationMarker
public abstract class TreeTraverser<T> {
    @Deprecated
    public static <T> TreeTraverser<T> forTree(final ValueFunction<T, ? extends Iterable<T>> function) {
        Preconditions.checkNotNull(function);

        return new TreeTraverser<T>() {
            @Override
            public Iterable<T> children(T element) {
                return (Iterable) function.apply(element);
            }
        };
    }

    public abstract Iterable<T> children(T root);

    @Deprecated
    public final IterableView<T> breadthFirstTraversal(final T root) {
        // A null root is rejected when the view is created rather than on first iteration.
        Preconditions.checkNotNull(root);
        return new IterableView<T>() {

            @Override
            public ReadOnlyIterator<T> iterator() {
                return new BreadthFirstIterator(root);
            }
        };
    }

    @Deprecated
    public final IterableView<T> preOrderTraversal(final T root) {
        Preconditions.checkNotNull(root);
        return new IterableView<T>() {

            @Override
            public ReadOnlyIterator<T> iterator() {
                return preOrderIterator(root);
            }
        };
    }

    /**
     * The pre-order and post-order views obtain their iterators through this overridable method,
     * while the breadth-first view constructs its iterator directly.
     */
    public ReadOnlyIterator<T> preOrderIterator(T root) {
        return new PreOrderIterator(root);
    }

    @Deprecated
    public final IterableView<T> postOrderTraversal(final T root) {
        Preconditions.checkNotNull(root);
        return new IterableView<T>() {

            @Override
            public ReadOnlyIterator<T> iterator() {
                return postOrderIterator(root);
            }
        };
    }

    public ReadOnlyIterator<T> postOrderIterator(T root) {
        return new PostOrderIterator(root);
    }

    public final class BreadthFirstIterator extends ReadOnlyIterator<T> implements PeekableIterator<T> {
        /**
         * FIFO order yields level order. Example: A has children B and C, and B has child D. next
         * returns A (queue B, C), then B (queue C, D), then C, then D.
         */
        public final Queue<T> queue = new ArrayDeque<T>();

        public BreadthFirstIterator(T root) {
            queue.add(root);
        }

        @Override
        public boolean hasNext() {
            return !queue.isEmpty();
        }

        @Override
        public T next() {
            T result = queue.remove();
            // A node's children are fetched and queued only when that node is returned.
            IterableUtils.addAll(queue, children(result));
            return result;
        }

        @Override
        public T peek() {
            // queue.element throws NoSuchElementException once the walk is finished.
            return queue.element();
        }
    }

    public final class PreOrderIterator extends ReadOnlyIterator<T> {
        /**
         * Each entry is a sibling list still to be walked; the last entry is the one being read.
         */
        public final Deque<Iterator<T>> stack;

        public PreOrderIterator(T root) {
            this.stack = new ArrayDeque<Iterator<T>>();
            stack.addLast(IteratorUtils.singletonIterator(Preconditions.checkNotNull(root)));
        }

        @Override
        public boolean hasNext() {
            return !stack.isEmpty();
        }

        @Override
        public T next() {
            Iterator<T> itr = stack.getLast();
            T result = Preconditions.checkNotNull(itr.next());
            // An exhausted iterator is removed before the children are pushed, so every entry left
            // has elements, and hasNext can just test emptiness. Example: A has children B and C.
            // [it(A)] gives A, then [it(B,C)] gives B, with the iterator kept for C. Then C is
            // returned and the stack empties.
            if (!itr.hasNext()) {
                stack.removeLast();
            }
            Iterator<T> childItr = children(result).iterator();
            if (childItr.hasNext()) {
                stack.addLast(childItr);
            }
            return result;
        }
    }

    /**
     * Explicit stack-based iterator for post-order traversal.
     */
    public final class PostOrderIterator extends ComputingIterator<T> {
        /**
         * Each frame is a node whose children have not all been emitted yet; the deepest pending
         * node is last.
         */
        public final ArrayDeque<Frame<T>> stack;

        public PostOrderIterator(T root) {
            this.stack = new ArrayDeque<Frame<T>>();
            stack.addLast(newFrame(root));
        }

        @Override
        @CheckForNull
        public T computeNext() {
            // The loop descends by pushing a frame for the next unvisited child and emits a node
            // once its child iterator is exhausted, so children precede parents. Example: A has
            // children B and C; the order is B, C, A.
            while (!stack.isEmpty()) {
                Frame<T> top = stack.getLast();
                if (top.childIterator.hasNext()) {
                    T child = top.childIterator.next();
                    stack.addLast(newFrame(child));
                } else {
                    stack.removeLast();
                    return top.value;
                }
            }
            return endOfData();
        }

        public final Frame<T> newFrame(T value) {
            // A node's children iterator is requested as soon as its frame is pushed, before any
            // of those children are returned.
            return new Frame<T>(value, children(value).iterator());
        }
    }

    public static final class Frame<T> {
        public final T value;
        public final Iterator<T> childIterator;

        public Frame(T value, Iterator<T> childIterator) {
            // A null node or a null children iterator fails here, when its frame is built during
            // the walk.
            this.value = Preconditions.checkNotNull(value);
            this.childIterator = Preconditions.checkNotNull(childIterator);
        }
    }
}

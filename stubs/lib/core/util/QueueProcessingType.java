package lib.core.util;

/** Stand-in for the image loader's queue order setting: first in first out, or last in first out. */
public enum QueueProcessingType {
    FIFO, LIFO
}

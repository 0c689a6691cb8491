package novel.novel.core.data.common.core;

/**
 * Stand-in for the shelf library's reading state (outside code no registry serves): the gid of
 * the book being read, 0 while none is.
 */
public class ReadingState {
    public static volatile long readPosition;
}

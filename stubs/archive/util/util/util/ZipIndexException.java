package archive.util.util.util;

/** Stand-in for the zip library's index error (outside code no registry serves): an entry lookup that failed. */

public class ZipIndexException extends RuntimeException {
    public ZipIndexException() {
    }

    public ZipIndexException(String message) {
        super(message);
    }
}

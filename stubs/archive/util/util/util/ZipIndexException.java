package archive.util.util.util;

/** Written from its callers. */

public class ZipIndexException extends RuntimeException {
}

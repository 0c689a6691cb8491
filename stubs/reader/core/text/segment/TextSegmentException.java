package reader.core.text.segment;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class TextSegmentException extends RuntimeException {
}

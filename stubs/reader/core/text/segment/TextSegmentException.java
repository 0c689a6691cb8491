package reader.core.text.segment;

/** Written from its callers. */

public class TextSegmentException extends RuntimeException {
}

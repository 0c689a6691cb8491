package core.core.reader.lite;

/** Written from its callers. */

public class ReaderSession {
}

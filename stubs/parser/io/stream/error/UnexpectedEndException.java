package parser.io.stream.error;

import java.io.IOException;

/** Stand-in for outside code's end-of-stream error (not served): thrown when a read runs past the end. */
public class UnexpectedEndException extends IOException {
    public UnexpectedEndException(String message) {
        super(message);
    }
}

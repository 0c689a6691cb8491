package ziplib.format.io.error;

import java.io.IOException;

/** Stand-in for the reader engine's zip library: a ZIP entry that can't be read. */
public class ZipFormatException extends IOException {
    public ZipFormatException(String message) {
        super(message);
    }
}

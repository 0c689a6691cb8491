/*
 * Reads a whole file into a String and closes its reader, sending every exception to onException.
 * onException does nothing, so callers see a failure only as a null result.
 */
package com.lanmelor;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileUtils4 {
    public static String readFileToString(File file) {
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            // Each read fills up to 8192 chars, and they are appended to the in-memory writer;
            // read returns -1 at end of file, which ends the loop.
            char[] buf = new char[8192];
            CharArrayWriter writer = new CharArrayWriter();
            while (true) {
                int numRead = reader.read(buf);
                if (numRead > 0) {
                    writer.write(buf, 0, numRead);
                } else {
                    // The return happens inside the try, so the finally block still closes the
                    // reader before the text reaches the caller; an empty file yields an empty
                    // string.
                    return writer.toString();
                }
            }
        } catch (Exception e) {
            onException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    onException(e);
                }
            }
        }

        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            onException(e);
        }
    }

    // Exceptions are deliberately ignored.
    public static void onException(Throwable e) {}
}

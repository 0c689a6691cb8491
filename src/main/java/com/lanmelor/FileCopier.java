package com.lanmelor;

import ch.qos.logback.core.rolling.RolloverFailure;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files and resolves paths relative to a parent directory.
 */
public class FileCopier extends ContextAwareBase2
{
    /**
     * 32 KiB (32 * 1024 = 32768 bytes) is read and written per loop pass in copyFile.
     */
    public static final int BUFFER_SIZE = 32 * 1024;

	public FileCopier(ScheduledTaskHost context) {
		setContext(context);
	}

    /**
     * Create the parent directory of the given file.
     * @return
     *         <ul>
     *         <li>{@code false} if (and only if) the parent directory is missing and attempts to create it fail</li>
     *         <li>{@code true} in all other cases</li>
     *         </ul>
     */
    public static boolean createParentDirs(File file) {
        File parent = file.getParentFile();
        if (parent == null) {
            // The given file has no parent directory, so there is nothing to create.
            return true;
        }
        // The result of mkdirs is ignored because it is false when the directory already exists.
        // Checking exists() afterwards makes an existing directory count as success.
        parent.mkdirs();
        return parent.exists();
    }

    /** Resolve a relative path portion against a parent path if the relative path is not an absolute path. */
    public static String resolvePath(String parent, String path) {
        String relPath = path;
        // An absolute path, or a null or blank parent, leaves path unchanged. For example, parent
        // "logs" and path "a.txt" give "logs/a.txt".
        if (parent != null && !StringHelper.isEmpty(parent.trim()) && !new File(relPath).isAbsolute()) {
            relPath = parent + "/" + relPath;
        }
        return relPath;
    }

    /**
     * Copy {@code srcFileName} to {@code destFileName}.
     * @param srcFileName the copy source
     * @param destFileName the copy destination
     * @throws RolloverFailure should any error occur during the copy
     */
	public void copyFile(String srcFileName, String destFileName) throws RolloverFailure 
	{
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(srcFileName));
            os = new BufferedOutputStream(new FileOutputStream(destFileName));
            byte[] inBuffer = new byte[BUFFER_SIZE];
            int n;
            // read returns -1 only at end of stream. Only the first n bytes are written, because
            // the last read can fill the buffer partly.
            while ((n = is.read(inBuffer)) != -1) {
                os.write(inBuffer, 0, n);
            }
            is.close();
            os.close();
        } catch (IOException ex) {
            // The IOException goes to error. The thrown RolloverFailure carries only the
            // message, so callers must check the error status for the cause.
            String msg = "Failed to copy [" + srcFileName + "] to [" + destFileName + "]";
            error(msg, ex);
            throw new RolloverFailure(msg);
        } finally {
            // Ensure the stream is closed. Depending on where the exception occurred the streams
            // may already have been closed. Closing an already closed stream is tolerated.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
	}
}

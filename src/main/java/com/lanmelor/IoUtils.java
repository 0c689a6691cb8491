package com.lanmelor;

import com.lanlara.risk.utils.RiskLogUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

public abstract class IoUtils {
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable t) {
                    byte[] data = {};
                    RiskLogUtils.e(ByteStringUtil.codec.decode(data, new byte[]{}), t);
                }
            }
        }
    }

    /**
     * Sets the permission mode of {@code path} through the hidden
     * android.os.FileUtils.setPermissions, passing -1 for uid and gid.
     *
     * @param path path to modify.
     * @param mode new permission mode.
     */
    public static void setPermissions(String path, int mode) {
        // The arguments are packed into an Object array, so mode is boxed to an Integer before the
        // reflective call.
        ReflectionHelper2.invokeStatic("android.os.FileUtils", "setPermissions",
                new Object[]{path, mode, -1, -1});
    }

    /**
     * Closes 'closeable', ignoring any exceptions. Does nothing if 'closeable' is null.
     *
     * @param closeable close to be closed
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            // Catches Throwable, so runtime exceptions and errors from close are swallowed too,
            // not just IOException.
            try {
                closeable.close();
            } catch (Throwable rethrown) {
                // Ignored.
            }
        }
    }

    /**
     * Closes {@code zipFile} and ignores {@link IOException}.
     *
     * Note: {@code zipFile} may be null.
     */
    public static void closeZipFile(ZipFile zipFile) {
        if (zipFile == null) return;
        // Only IOException is ignored here. Runtime exceptions from close still propagate.
        try {
            zipFile.close();
        } catch (IOException ignored) {
        }
    }
}

package org.geometerplus.fbreader;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Paths {
    /** The app's cache directory (the reader's bookmarks and catalog caches). */
    public static String cacheDirectory() {
        android.content.Context context = com.lanmelor.AppEnvironment.getContext();
        return context == null ? null : context.getCacheDir().getPath();
    }

    public static org.geometerplus.fbreader.Paths.BooksDirectoryOption BooksDirectoryOption() {
        return null;
    }

    public static Object booksDirectory;
    public static Object pathCallback;
    public static String getFileName(String arg0, String arg1) {
        return null;
    }

    public static org.geometerplus.fbreader.Paths.TempFilesDirectoryOption TempFilesDirectoryOption() {
        return null;
    }

    public static class BooksDirectoryOption {
        public static Object ymGUnwĆymGUnwОĆ() {
            return null;
        }

    }

    public static class TempFilesDirectoryOption {
        /** The engine's temp files directory: under the app's cache directory. */
        public static String getValue() {
            return new java.io.File(com.lanmelor.AppEnvironment.getContext().getCacheDir(), "reader_temp").getPath();
        }

    }

    public static class a {
        public String getPath() {
            return null;
        }

    }

}

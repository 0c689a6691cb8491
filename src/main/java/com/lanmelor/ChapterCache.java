package com.lanmelor;

/** Written from its callers. */

public class ChapterCache {
    private static final ChapterCache INSTANCE = new ChapterCache();

    public static ChapterCache getInstance() {
        return INSTANCE;
    }

    public static void save(com.lanmelor.AdInfo4 arg0) {
    }

    /** The file a chapter's text is kept in under the app's cache directory, named by its key. */
    public static java.io.File fileOf(String key) {
        java.io.File dir = new java.io.File(AppEnvironment.getContext().getCacheDir(), "chapter_cache");
        return new java.io.File(dir, Integer.toHexString(String.valueOf(key).hashCode()));
    }

    /** The text kept under key, or null when none is kept or it cannot be read. */
    public static String read(String key) {
        java.io.File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        java.io.FileInputStream in = null;
        try {
            in = new java.io.FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return new String(bytes, 0, Math.max(read, 0), "UTF-8");
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }

    /** Keeps content under key, replacing what was kept before. */
    public static void write(String key, String content) {
        if (content == null) {
            return;
        }
        java.io.File file = fileOf(key);
        file.getParentFile().mkdirs();
        java.io.FileOutputStream out = null;
        try {
            out = new java.io.FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }

}

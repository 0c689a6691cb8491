package com.lanmelor;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * Static file helpers; most print errors and return false, 0, "" or nothing instead of throwing.
 */
public final class FileUtils2 {


    /**
     * Checks whether a directory is writable by creating and deleting a temporary subdirectory in it.
     */
    public static boolean isDirectoryWritable(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        boolean result;

        // A dot-prefixed name from the clock; if that name already exists, or dir is not a
        // directory, mkdir fails and the result is false.
        String fakeFileName = "." + System.currentTimeMillis();
        File tempDir = new File(dir, fakeFileName);
        result = tempDir.mkdir();
        if (result) {
            result = tempDir.delete();
        }
        return result;
    }

    /**
     * writeFile.
     *
     * @param filePath file path
     * @param content   content
     * @param append    false truncation true append
     */
    public static void writeFile(String filePath, String content, boolean append) {
        FileWriter fw = null;
        try {
            File file = new File(filePath);
            // The results of mkdirs and createNewFile are not checked; a failure shows up when
            // FileWriter opens the file and is printed, not thrown.
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
            fw = new FileWriter(filePath, append);
            fw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns the file name of a path without its extension.
     *
     * @param filePath full path of the file
     * @return file name without extension
     */
    public static String getFileBaseName(String filePath) {
        String fileName = getFileName(filePath);

        if (fileName != null && fileName.length() > 0) {
            int dotIndex = fileName.lastIndexOf('.');
            // dotIndex > 0 keeps a leading dot: ".profile" stays ".profile", and "a.tar.gz"
            // becomes "a.tar".
            if (dotIndex > 0) {
                fileName = fileName.substring(0, dotIndex);
            }
        }

        return fileName;
    }

    /**
     * Renames a file.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);

        if (!oldFile.exists()) {
            return false;
        }
        // Failure comes back as false from renameTo, not as an exception.
        return oldFile.renameTo(newFile);
    }

    /**
     * Checks whether a file exists.
     *
     * @param filePath filePath
     * @return isExists
     */
    public static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns the available bytes on the file system of the given path.
     */
    public static long getAvailableSpace(String path) {
        try {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                StatFs stat = new StatFs(path);
                // The block count is a long, so the product is computed in long. Example: 4096 ×
                // 1,048,576 blocks = 4,294,967,296, which int could not hold.
                long availableBlocks = (long) stat.getAvailableBlocks();
                return stat.getBlockSize() * availableBlocks;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Copies a file.
     */
    public static boolean copyFile(File src, File desc) {
        // src must be an existing regular file and desc must not be a directory; an existing desc
        // is deleted and rewritten.
        if ((!src.exists()) || (!src.isFile())) {
            return false;
        }

        if (desc.isDirectory()) {
            return false;
        }

        if (desc.exists()) {
            desc.delete();
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            int readSize;
            byte[] buffer = new byte[2048];

            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(desc));
            while ((readSize = in.read(buffer)) != -1) {
                out.write(buffer, 0, readSize);
            }
            in.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            // After an IOException desc may hold a partial copy.
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        return true;
    }

    /**
     * Deletes a file.
     *
     * @param filePath path of the file to delete
     */
    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // Only regular files are deleted; a directory path is left alone.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Creates a directory and its missing parents.
     */
    public static boolean createDirectory(String dirName) {
        File dir = new File(dirName);
        // Also false when the directory already exists, since mkdirs then creates nothing.
        return dir.mkdirs();
    }

    /**
     * Reads the first line of a file.
     */
    public static String readFirstLine(String filePath) {
        BufferedReader br = null;
        try {
            // Returns null for an empty file and "" when the file cannot be opened or read.
            br = new BufferedReader(new FileReader(filePath));
            String result = br.readLine();
            br.close();
            return result;
        } catch (Exception e) {
            return "";
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the contents of a directory, keeping the directory itself.
     *
     * @param dirPath full path of the directory
     */
    public static void clearDirectory(String dirPath) {
        File path = new File(dirPath);
        if (!path.exists()) {
            return;
        }
        if (!path.isDirectory()) {
            return;
        }
        String[] tempList = path.list();
        File temp = null;
        // Child paths are built so a trailing separator on dirPath is not doubled; subdirectories
        // go whole, while dirPath itself stays.
        for (String aTempList : tempList) {
            String childPath = null;
            if (dirPath.endsWith(File.separator)) {
                childPath = dirPath + aTempList;
            } else {
                childPath = dirPath + File.separator + aTempList;
            }
            temp = new File(childPath);
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                deleteRecursively(childPath);
            }
        }
    }

    /**
     * getFileExtension.
     *
     * @param fullName full name of the file
     * @return upper-case file extension, or an empty string
     */
    public static String getFileExtension(String fullName) {
        String fileName = fullName;
        int dotIndex = fileName.lastIndexOf(".");
        int extensionIndex = dotIndex + 1;

        String extension = "";

        // At least one character must follow the last dot: "a." and "abc" give "", "x.png" gives
        // "PNG". The dot may lie in a directory part: "dir.v2/file" gives "V2/FILE".
        if (dotIndex >= 0 && (fileName.length() - extensionIndex) > 0) {
            // Uppercasing uses the default locale, so results can differ by locale; in Turkish,
            // "i" maps to a dotted capital I.
            extension = fileName.substring(extensionIndex).toUpperCase(Locale.getDefault());
        }

        return extension;
    }


    /**
     * Deletes a file, or a directory with all of its contents.
     *
     * @param dirPath path of the file or directory
     */
    public static void deleteRecursively(String dirPath) {
        File deleteFile = new File(dirPath);
        if (!deleteFile.exists()) {
            return;
        }
        if (deleteFile.isFile()) {
            deleteFile.delete();
            return;
        }
        // list() returns null on an I/O error or when the path is not a directory; nothing is
        // deleted then.
        String[] filePaths = deleteFile.list();
        if (filePaths == null) {
            return;
        }
        for (String path : filePaths) {
            if (path == null) {
                continue;
            }
            String subFile = null;
            if (dirPath.endsWith(File.separator)) {
                subFile = dirPath + path;
            } else {
                subFile = dirPath + File.separator + path;
            }
            File temp = new File(subFile);
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                deleteRecursively(subFile);
            }

        }
        // Deleted last, after its children; a directory whose children could not all be removed
        // stays in place.
        deleteFile.delete();

    }

    /**
     * Gets the parent path.
     *
     * @param curPath current path
     * @return the parent path, or null if the path has no "/"
     */
    public static String getParentPath(String curPath) {
        // Only '/' counts as a separator. "/a/b/" gives "/a", "/a" gives "", and "a" gives null.
        if (curPath.endsWith("/")) {
            curPath = curPath.substring(0, curPath.length() - 1);
        }
        int index = curPath.lastIndexOf("/");
        if (index >= 0) {
            return curPath.substring(0, index);
        }
        return null;
    }

    /**
     * Returns the last segment of a path.
     *
     * @param fullName full path
     * @return last path segment
     */
    public static String getFileName(String fullName) {
        String result = fullName;
        if (fullName.endsWith("/")) {
            result = fullName.substring(0, fullName.length() - 1);
        }

        int index = result.lastIndexOf("/");
        // index > 0 keeps a path with only a leading slash whole: "/a" stays "/a", while "a/b/"
        // gives "b".
        if (index > 0 && (index < result.length() - 1)) {
            result = result.substring(++index);
        }
        return result;
    }

    /**
     * Returns the size in bytes of a file or of a directory tree.
     *
     * @param dirPath full path of the file or directory
     * @return size in bytes
     */

    public static long getSize(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return 0;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            return 0;
        }
        // For a directory this counts the directory's own length() plus every child.
        long size = file.length();
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    try {
                        size += getSize(subFile.getAbsolutePath());
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        return 0;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
        }
        return size;
    }

    /**
     * Returns the total bytes of the file system of the given path.
     *
     * @param path path on the file system
     * @return total bytes
     */
    public static long getTotalSpace(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                StatFs stat = new StatFs(path);
                long totalBlocks = (long) stat.getBlockCount();
                // Same long arithmetic as getAvailableSpace; a missing path or an error gives 0.
                return stat.getBlockSize() * totalBlocks;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * Sets the permission mode of a file through android.os.FileUtils.
     */
    public static void setPermissions(String file, int mode) {


        Object[] args = {mode, -1, -1};


        ReflectionInvoker.invoke("android.os.FileUtils", file, args);


    }


    /**
     * Copies a file from one path to another.
     */


    public static boolean copyFile(String sourceFile, String targetFile) {

        File src = new File(sourceFile);


        File desc = new File(targetFile);


        return copyFile(src, desc);


    }

    /**
     * Quietly closes a {@link Closeable}, ignoring Exception.
     *
     * @param closeable {@link Closeable} to close.
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is a no-op; only IOException is swallowed, and runtime exceptions still propagate.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // ignore
        }
    }

    /**
     * Quietly closes a {@link ZipFile}, ignoring Exception.
     *
     * @param zipFile {@link ZipFile} to close.
     */
    public static void closeQuietly(ZipFile zipFile) {
        // Null is a no-op; only IOException is swallowed, as in the Closeable overload.
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException ignored) {
            // ignore
        }
    }
}

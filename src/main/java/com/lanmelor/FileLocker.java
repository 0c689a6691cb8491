/*
 * Guards a file at the StoragePaths lock path with an exclusive lock kept in static fields, which
 * acquireLock and releaseLock share under class synchronization. Errors in either method are
 * swallowed, leaving the state as far as it got.
 */
package com.lanmelor;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileLocker {

    public static File lockFile = null;
    public static FileLock fileLock;
    public static FileChannel lockChannel;
    public static File backupFile;

    /*
        进程锁
     */
    public synchronized static void  acquireLock() {
        RuntimeGuard.check();
        if (lockFile == null) {
            // The File is built once and kept after release, so later acquires reuse the same
            // path.
            lockFile = new File(StoragePaths.getLockFilePath());
        }
        if (!lockFile.exists()) {
            try {
                lockFile.createNewFile();
            } catch (Exception e) {
                return;
            }
        }
        if (lockChannel == null) {
            try {
                lockChannel = new RandomAccessFile(lockFile, "rw").getChannel();
            } catch (Exception e) {
                return;
            }
        }
        try {
            // Blocks until the lock is granted; if this throws, fileLock keeps its previous value.
            fileLock = lockChannel.lock();
        } catch (Throwable e) {
        }
    }
    public synchronized static void releaseLock() {
        RuntimeGuard.check();
        FileLock fileLock = FileLocker.fileLock;
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (Exception e) {
            } finally {
                // The fields are cleared so the next acquireLock opens a new channel.
                FileLocker.fileLock = null;
            }
        }
        FileChannel lockChannel = FileLocker.lockChannel;
        if (lockChannel != null) {
            try {
                lockChannel.close();
            } catch (Exception e) {
            } finally {
                FileLocker.lockChannel = null;
            }
        }
    }
}

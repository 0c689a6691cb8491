/*
 * Reads text records from a single file under Settings2.storageDir. The file holds a 12-byte
 * header of three ints (slot count, read index, write index) followed by 1024-byte slots, each a
 * length int and then the bytes. initFile recreates the file with a fresh header and clears the
 * static counters through reset, while readInputFromFile returns the record at the read index and
 * advances that index in place. All state is static and shared by every caller.
 */
package com.lanmelor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class TempFileStore
{
    public static StringBuffer buffer = null;
    public static int fileByteCounter = 0;
    public static int fileFieldCounter = 0;
    public static int fileFieldIndex = 0;
    /**
     * Fixed once at class load from fileName, so a later change to fileName does not move the
     * file.
     */
    public static File file;
    public static String fileName = "Temp_in.dat";
    public static int fileLineCounter = 0;
    public static long lastReadFileTime = 0L;
    public static long lastWriteFileTime = 0L;
    public static double lastWriteSize = 0.0D;
    public static boolean needWrite = true;
    public static long startTime = 0L;
    public static double sumBytes = 0.0D;
    public static TempFileStore ts;
    public static int version = 0;

    static
    {
        file = new File(Settings2.storageDir, fileName);
    }

    public static boolean initFile()
    {
        // Any existing file and its records are discarded before the fresh header is written.
        if (file.exists())
            file.delete();
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        boolean bool = false;
        try
        {
            file.createNewFile();
            RandomAccessFile localRandomAccessFile = new RandomAccessFile(file, "rw");
            localRandomAccessFile.seek(0L);
            // Header written: slot count 0, read index 0, write index 1.
            localRandomAccessFile.writeInt(0);
            localRandomAccessFile.writeInt(0);
            localRandomAccessFile.writeInt(1);
            localRandomAccessFile.close();
            reset();
        }
        catch (IOException localIOException)
        {
            // On IOException the result is false and the counters are not reset.
            return bool;
        }
        return file.exists();
    }

    public static boolean isValidHeader(int paramInt1, int paramInt2, int paramInt3)
    {
        boolean bool = false;
        // The fresh header 0, 0, 1 passes: 0 lies within 0..MAX_SLOTS, read index 0 is at most 1,
        // and write index 1 is at least 1 and at most 1.
        if ((paramInt1 >= 0) && (paramInt1 <= DeviceUtils2.MAX_SLOTS) && (paramInt2 >= 0) && (paramInt2 <= paramInt1 + 1) && (paramInt3 >= 1) && (paramInt3 <= paramInt1 + 1) && (paramInt3 <= DeviceUtils2.MAX_SLOTS))
            bool = true;
        return bool;
    }

    public static void reset()
    {
        needWrite = true;
        buffer = null;
        fileFieldIndex = 0;
        fileFieldCounter = 0;
        startTime = 0L;
        lastWriteFileTime = 0L;
        lastReadFileTime = 0L;
        lastWriteSize = 0.0D;
        sumBytes = 0.0D;
        fileByteCounter = 0;
        fileLineCounter = 0;
        version = 0;
    }

    public static String readInputFromFile()
    {
        File localFile = file;
        if (localFile == null)
            return null;
        if (!localFile.exists())
            return null;
        RandomAccessFile raf = null;
        try
        {
            raf = new RandomAccessFile(file, "rw");
            raf.seek(0L);
            int slotCount = raf.readInt();
            int readIndex = raf.readInt();
            int writeIndex = raf.readInt();
            if (!isValidHeader(slotCount, readIndex, writeIndex))
            {
                raf.close();
                // A bad header wipes the file and yields null.
                initFile();
                return null;
            }
            // A read index of 0, or one equal to the write index, returns null without moving
            // anything.
            if ((readIndex != 0) && (readIndex != writeIndex))
            {
                // records are 1024 bytes each after the 12-byte header: a length, then the bytes
                long offset = (readIndex - 1) * 1024 + 12 + 0L;
                // Read index 3 gives offset 2 * 1024 + 12 = 2060, so the length is at 2060 and the
                // bytes start at 2064.
                raf.seek(offset);
                int m = raf.readInt();
                byte[] arrayOfByte = new byte[m];
                raf.seek(offset + 4L);
                for (int n = 0; n < m; n++)
                    arrayOfByte[n] = raf.readByte();
                // Decoded with the platform default charset.
                String data = new String(arrayOfByte);
                int maxSlots = DeviceUtils2.MAX_SLOTS;
                int nextIndex;
                // The read index moves up by one, and wraps back to 1 only when the slot count has
                // reached MAX_SLOTS and slot MAX_SLOTS was just read.
                if (slotCount < maxSlots)
                    nextIndex = readIndex + 1;
                else if (readIndex != maxSlots)
                    nextIndex = 1 + readIndex;
                else
                    nextIndex = 1;
                // Offset 4 holds the read index, the second header int.
                raf.seek(4L);
                raf.writeInt(nextIndex);
                raf.close();
                return data;
            }
            raf.close();
        }
        catch (IOException localIOException)
        {
            // Any I/O failure closes the file quietly and returns null.
            if (raf != null)
            {
                try
                {
                    raf.close();
                }
                catch (IOException closeException)
                {
                }
            }
        }
        return null;
    }
}

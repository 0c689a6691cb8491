/*
 * Gzip helpers over in-memory streams. decompress and compress work on raw byte arrays, while
 * compressString gzips the UTF-8 form of a string and passes the gzip bytes through
 * ByteCodec.encode. Errors are printed rather than thrown, and the finally blocks close whatever
 * streams were opened.
 */
package com.lanmelor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * On any failure, such as input that is not gzip data, decompressArray stays null and null is
     * returned.
     */
    public static byte[] decompress(byte[] bytes) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        byte[] decompressArray = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            gzipInputStream = new GZIPInputStream(bais);
            // Reads in chunks of up to 1024 bytes; a read of -1 marks the end of the stream.
            byte[] byteArray = new byte[1024];
            baos = new ByteArrayOutputStream();
            while (true) {
                int num = gzipInputStream.read(byteArray, 0, byteArray.length);
                if (num == -1) {
                    break;
                }
                // Only num bytes are copied, because the last read may fill just part of the
                // buffer.
                baos.write(byteArray, 0, num);
            }
            baos.flush();
            // Set only after the whole stream is read, so output already produced is dropped if
            // reading fails partway.
            decompressArray = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
        }
        return decompressArray;
    }

    public static byte[] compress(byte[] bytes) {
        // Null or empty input comes back unchanged, without any gzip header.
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        GZIPOutputStream gzipOutputStream = null;
        byte[] compressArray = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The deflater buffer size is set to the input length.
            gzipOutputStream = new GZIPOutputStream(baos, bytes.length);
            gzipOutputStream.write(bytes);
            // finish writes the remaining deflate data and the gzip trailer; reading the buffer
            // before it would give an incomplete stream.
            gzipOutputStream.finish();
            compressArray = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return compressArray;
    }

    public static byte[] compressString(String jsonContent) {
        GZIPOutputStream gzOut = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            gzOut = new GZIPOutputStream(byteArrayOutputStream);
            gzOut.write(jsonContent.getBytes("UTF-8"));
            gzOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // closing writes the gzip trailer before the bytes are read out
            if (gzOut != null) {
                try {
                    gzOut.close();
                } catch (Exception e2) {
                }
            }
        }
        // If the write failed, this still runs and encodes whatever bytes the buffer holds.
        byte[] datas = ByteCodec.encode(byteArrayOutputStream.toByteArray());
        try {
            byteArrayOutputStream.close();
        } catch (Exception e3) {
        }
        return datas;
    }
}

/*
 * Reads the ID-to-value entries of an APK's signing block: readBlockMap parses them from a
 * read-only channel, readBlockBytes copies one entry, and readBlockAsString decodes it as UTF-8.
 * Any failure, including a missing block or ID, returns null.
 */
package com.lanmelor;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class SignatureBlockReader {

    public static byte[] readBlockBytes(File apkFile, int blockId) {
        Map<Integer, ByteBuffer> blocks = SignatureBlockReader.readBlockMap(apkFile);
        if (blocks == null) {
            return null;
        }
        // An ID absent from the map returns null, the same as an unreadable file.
        ByteBuffer byteBuffer = blocks.get(blockId);
        if (byteBuffer == null) {
            return null;
        }
        return SignatureBlockReader.copyBytes(byteBuffer);
    }

    public static String readBlockAsString(File apkFile, int blockId) {
        byte[] bytes = SignatureBlockReader.readBlockBytes(apkFile, blockId);
        if (bytes == null) {
            return null;
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run.
            return new String(bytes, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<Integer, ByteBuffer> readBlockMap(File apkFile) {
        RandomAccessFile f = null;
        FileChannel channel = null;
        try {
            Map<Integer, ByteBuffer> map;
            try {
                f = new RandomAccessFile(apkFile, "r");
                channel = f.getChannel();
                // The first element of the pair found by findSigningBlock is what parseIdValues
                // reads.
                map = ApkSigningBlockUtil.parseIdValues(ApkSigningBlockUtil.findSigningBlock(channel).getFirst());
            }
            catch (IOException e) {
                return null;
            }
            return map;
        }
        catch (SignatureNotFoundException e) {
            return null;
        }
        finally {
            if (channel != null) {
                try {
                    channel.close();
                }
                catch (IOException ignored) {
                }
            }
            if (f != null) {
                try {
                    f.close();
                }
                catch (IOException ignored) {
                }
            }
        }
    }

    public static byte[] copyBytes(ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int position = byteBuffer.arrayOffset();
        // Copies only the bytes between position and limit, shifted by arrayOffset for buffers
        // over part of an array: offset 8, position 2, limit 6 copies indices 10 to 13. The
        // buffer's position is left unchanged.
        return Arrays.copyOfRange(array, position + byteBuffer.position(), position + byteBuffer.limit());
    }
}

package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SignatureBlockReaderTest {
    private static final int CHANNEL_ID = 1903654775;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsTheValueStoredUnderAnIdInTheSigningBlock() throws Exception {
        File apk = apkWithBlock(CHANNEL_ID, "{\"channel\":\"store\"}");
        assertEquals("{\"channel\":\"store\"}", SignatureBlockReader.readBlockAsString(apk, CHANNEL_ID));
        assertNull(SignatureBlockReader.readBlockAsString(apk, 7));
    }

    @Test
    public void anApkWithoutSigningBlockGivesNull() throws Exception {
        File apk = tmp.newFile("plain.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[40]);
        out.write(eocd(40, 0));
        out.close();
        assertNull(SignatureBlockReader.readBlockMap(apk));
    }

    /** Entries (40 zero bytes), the signing block with one pair, an empty central directory, EOCD. */
    private File apkWithBlock(int id, String value) throws Exception {
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer pair = ByteBuffer.allocate(8 + 4 + v.length).order(ByteOrder.LITTLE_ENDIAN);
        pair.putLong(4 + v.length).putInt(id).put(v);
        long blockSize = pair.capacity() + 24;
        ByteBuffer block = ByteBuffer.allocate((int) blockSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).put(pair.array()).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(new byte[40]);
        file.write(block.array());
        int centralDirOffset = file.size();
        file.write(eocd(centralDirOffset, 0));
        File apk = tmp.newFile("signed.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(file.toByteArray());
        out.close();
        return apk;
    }

    private static byte[] eocd(int centralDirOffset, int centralDirSize) {
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(centralDirSize).putInt(centralDirOffset).putShort((short) 0);
        return eocd.array();
    }
}

/*
 * Computes MurmurHash2 32-bit hashes and MurmurHash64A 64-bit hashes of byte arrays and strings.
 * String overloads turn text into bytes with StringBytes.toBytes and hash the whole array with a
 * fixed default seed. Range overloads first cut the substring from offset to offset+length. The
 * raw methods read little-endian words through getIntLE and getLongLE, mix each word, fold in the
 * trailing bytes and finish with shift-xor-multiply steps.
 */
package com.lanmelor;

/**
 * MurmurHash工具类
 */
public final class MurmurHash {
    /**
     * 32 bit M
     */
    public static final int M32 = 0x5bd1e995;
    /**
     * 32 bit R
     */
    public static final int R32 = 24;
    /**
     * 64 bit M
     */
    public static final long M64 = 0xc6a4a7935bd1e995L;
    /**
     * 64 bit R
     */
    public static final int R64 = 47;

    /**
     * 把字符串的一段转换为32位哈希值
     */
    public static int hash32(String str, int offset, int length) {
        // The substring runs from offset to offset+length and throws if that range leaves the
        // string; for example, offset 2 and length 3 on "abcdef" hashes "cde".
        return hash32(str.substring(offset, length + offset));
    }

    /**
     * 把字符串转换为64位哈希值(使用默认种子值)
     */
    public static long hash64(String str) {
        byte[] data = StringBytes.toBytes(str);
        // Hashes the whole encoded array, so the length passed is data.length.
        return hash64(data, data.length);
    }

    /**
     * 把字符串的一段转换为64位哈希值
     */
    public static long hash64(String str, int offset, int length) {
        return hash64(str.substring(offset, length + offset));
    }

    /**
     * 把字符串转换为32位哈希值(使用默认种子值)
     */
    public static int hash32(String str) {
        byte[] data = StringBytes.toBytes(str);
        return hash32(data, data.length);
    }

    /**
     * 把字符数组进行MurmurHash64位hash,字节序默认为小端(使用默认种子值)
     */
    public static long hash64(byte[] data, int length) {
        return hash64Raw(data, length, 0xe17a1465);
    }

    /**
     * 把字符数组进行MurmurHash32位hash,字节顺序默认为小端(使用默认种子值)
     */
    public static int hash32(byte[] data, int length) {
        return hash32Raw(data, length, 0x9747b28c);
    }

    /**
     * 把字符数组进行MurmurHash64位hash,字节序默认为小端
     */
    public static long hash64Raw(byte[] data, int length, int seed) {
        // The seed is widened as an unsigned 32-bit value before it is mixed with length*M64, and
        // that product wraps modulo 2^64.
        long h = (seed & 0xffffffffl) ^ (length * M64);

        // Counts whole 8-byte blocks; for example, length 13 gives 1 block and 5 tail bytes.
        int num = length >> 3;
        for (int i = 0; i < num; i++) {
            long k = getLongLE(data, i << 3);

            k *= M64;
            k ^= k >>> R64;
            k *= M64;

            h ^= k;
            h *= M64;
        }

        int offset = num << 3;
        // Cases fall through without break, so every remaining tail byte is folded in. With 5
        // left, the bytes from offset+4 down to offset are xored in at shifts 32 down to 0, and
        // then h is multiplied once.
        switch (length & 7) {
            case 7:
                h ^= ((long) (data[offset + 6] & 0xff)) << 48;
            case 6:
                h ^= ((long) (data[offset + 5] & 0xff)) << 40;
            case 5:
                h ^= ((long) (data[offset + 4] & 0xff)) << 32;
            case 4:
                h ^= ((long) (data[offset + 3] & 0xff)) << 24;
            case 3:
                h ^= ((long) (data[offset + 2] & 0xff)) << 16;
            case 2:
                h ^= ((long) (data[offset + 1] & 0xff)) << 8;
            case 1:
                h ^= ((long) (data[offset] & 0xff));
                h *= M64;
        }

        // The final mix spreads high bits into low bits after the last block.
        h ^= h >>> R64;
        h *= M64;
        h ^= h >>> R64;

        return h;
    }

    /**
     * 把字符数组进行MurmurHash32位hash,字节序默认为小端
     */
    public static int hash32Raw(byte[] data, int offset, int seed) {
        // Here offset is the number of bytes hashed, not a start index, and it is xored with the
        // seed.
        int h = seed ^ offset;

        // Counts whole 4-byte blocks; for example, offset 7 gives one block of bytes 0 to 3 and a
        // 3-byte tail starting at index 4.
        int num = offset >> 2;
        for (int i = 0; i < num; i++) {
            int k = getIntLE(data, i << 2) * M32;

            k ^= k >>> R32;
            k *= M32;
            h *= M32;
            h ^= k;
        }

        int num4 = num << 2;

        // offset minus num4 is the tail size, from 0 to 3, and a size of 0 skips tail mixing.
        switch (offset - num4) {
            case 3:
                h ^= (data[num4 + 2] & 0xff) << 16;
            case 2:
                h ^= (data[num4 + 1] & 0xff) << 8;
            case 1:
                h ^= (data[num4] & 0xff);
                h *= M32;
        }

        h ^= h >>> 13;
        h *= M32;
        h ^= h >>> 15;

        return h;
    }

    /**
     * 获取字节数组中64位小端Long值
     */
    public static long getLongLE(byte[] data, int offset) {
        // Each byte is masked with 0xff before shifting, so sign extension of negative bytes
        // cannot set higher bits. The byte at offset lands lowest, and the array must hold
        // offset+8 bytes.
        return (long) data[offset] & 0xff |
                ((long) data[offset + 1] & 0xff) << 8 |
                ((long) data[offset + 2] & 0xff) << 16 |
                ((long) data[offset + 3] & 0xff) << 24 |
                ((long) data[offset + 4] & 0xff) << 32 |
                ((long) data[offset + 5] & 0xff) << 40 |
                ((long) data[offset + 6] & 0xff) << 48 |
                ((long) data[offset + 7] & 0xff) << 56;
    }

    /**
     * 获取字节数组的32位小端Int值
     */
    public static int getIntLE(byte[] data, int offset) {
        // Same little-endian assembly over four bytes; it needs offset+4 bytes available.
        return data[offset] & 0xff |
                (data[offset + 1] & 0xff) << 8 |
                (data[offset + 2] & 0xff) << 16 |
                (data[offset + 3] & 0xff) << 24;
    }
}

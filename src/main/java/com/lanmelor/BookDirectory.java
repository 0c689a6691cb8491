/*
 * Holds one book's cached table of contents: all chapter text in one char array, plus two byte
 * arrays of 4-byte little-endian integers. One array gives where each chapter starts in that text,
 * and the other holds one start value per paragraph. getChapterCount, getCharOffset and
 * getChapterText use readInt to cut chapters out of the text, and findChapterIndex binary-searches
 * the paragraph table. readString, readLength and readChars decode length-prefixed strings from a
 * character stream, where a length is four chars carrying one byte each. intToBytes produces that
 * same four-char form, and the static helpers build cache file paths.
 */
package com.lanmelor;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.geometerplus.fbreader.Paths;

/**
 * 书籍目录信息类
 */
public class BookDirectory {
    /**
     * 电子书ID
     */
    public String bookId = "";
    /**
     * 电子书名
     */
    public String bookName = "";
    public boolean initialized = false;
    /**
     * 每一段在章节数据中的开始索引
     */
    public byte[] paragraphIndexes;
    /**
     * 每一章开始的字符索引
     */
    public byte[] chapterIndexes;

    /**
     * 章节数据，所有文字
     */
    public char[] chapterText;
    /**
     * 最后修改时间
     */
    public long lastModified = 0;

    /**
     * Leaves the text and both index arrays null; getChapterCount then returns 0.
     */
    public BookDirectory() {
    }

    /**
     * 初始化 BookDirectory
     *
     * @param bookId    电子书标识
     * @param bookName  电子书名
     * @param pIndexes  段落索引数据
     * @param cIndexes  章节索引数据
     * @param cCharters 章节内容
     * @param lastModified 最近修改时间
     */
    public BookDirectory(String bookId, String bookName, byte[] pIndexes, byte[] cIndexes, char[] cCharters, long lastModified) {
        // The arrays are kept as the given references, not copied, so later changes the caller
        // makes to them show through here.
        this.initialized = false;
        this.bookId = bookId;
        this.bookName = bookName;
        this.paragraphIndexes = pIndexes;
        this.chapterText = cCharters;
        this.chapterIndexes = cIndexes;
        this.lastModified = lastModified;
    }

    /**
     * 缓存目录下该书的章节文字文件路径
     */
    public static String getChapterCharacterPath(String dirName) {
        // Yields the directory from Paths.cacheDirectory(), then dirName, then chapterCharacter,
        // joined with the platform separator; getChapterIndexPath differs only in the last name.
        StringBuilder builder = new StringBuilder().append(Paths.cacheDirectory());
        String separator = File.separator;
        return builder.append(separator).append(dirName).append(separator).append("chapterCharacter").toString();
    }

    /**
     * 缓存目录下该书的章节索引文件路径
     */
    public static String getChapterIndexPath(String dirName) {
        StringBuilder builder = new StringBuilder().append(Paths.cacheDirectory());
        String separator = File.separator;
        return builder.append(separator).append(dirName).append(separator).append("chapterIndex").toString();
    }

    /**
     * 获取章节数量
     *
     * @return 章节数
     */
    public int getChapterCount() {
        if (chapterIndexes != null) {
            // A 12-byte table gives 3 chapters; the shift drops trailing bytes that do not fill a
            // whole entry.
            int count = (chapterIndexes.length >> 2); //一个章节需要4字节的空间来保存索引
            return count;
        }
        return 0;
    }

    /**
     * 先读取4字符的长度，再读取相应数量的字符
     *
     * @param raf 输入流
     * @return 字符串，读取失败时为 null
     */
    public final String readString(InputStreamReader raf) {
        // readLength returns Integer.MIN_VALUE when its read fails, so this negative check catches
        // that case too, as well as any decoded length whose top byte has its high bit set.
        int len = readLength(raf);
        if (len < 0) {
            return null;
        }

        char[] data = readChars(raf, len);
        if (data == null) {
            return null;
        }
        return new String(data);
    }

    /**
     * 用二分查找快速找到段落所在的位置
     *
     * @param paragraphIndex 段落索引
     * @return 在 paragraphIndexes 中的位置
     */
    public final int findChapterIndex(int paragraphIndex) {
        // The entries must be in ascending order. An exact hit returns that entry's position;
        // otherwise end finishes on the last entry below paragraphIndex. Example: entries 0, 10,
        // 25 and paragraphIndex 12: mid 1 (10) moves start to 2, mid 2 (25) moves end to 1, so 1
        // is returned. If every entry is larger, end becomes -1 and 0 is returned.
        int lastIndex = 0;
        int start = 0;
        int end = (paragraphIndexes.length >> 2) - 1;//一个段落4个字节表示的长度
        while (start <= end) {
            // The unsigned shift keeps the midpoint correct even when start + end overflows int.
            int mid = (start + end) >>> 1;//二分法查找
            int index = readInt(paragraphIndexes, mid << 2);
            if (index > paragraphIndex) {
                end = mid - 1;
            } else if (index < paragraphIndex) {
                start = mid + 1;
            } else {
                return mid;
            }
        }

        if (end >= 0) {
            lastIndex = end;
        }
        return lastIndex;
    }

    /**
     * 读取指定数量的字符
     *
     * @param raf 输入流
     * @param len 字符数
     * @return 字符数组，读取失败或数量不足时为 null
     */
    public final char[] readChars(InputStreamReader raf, int len) {
        char[] data = new char[len];
        int length = 0;
        try {
            int n;
            // A partial read advances length and asks only for the rest; at end of stream read
            // returns -1, which stops the loop early.
            while (length < len && (n = raf.read(data, length, len - length)) > 0) {
                length += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // If the stream ends before len chars, length stays short and the caller gets null rather
        // than a partly filled array.
        if (length != len) {
            return null;
        } else {
            return data;
        }
    }

    /**
     * 读取4字节的字符串长度
     *
     * @return 读取的字符串长度
     */
    public final int readLength(InputStreamReader reader) {
        char[] data = readChars(reader, 4);
        if (data == null) {
            return Integer.MIN_VALUE;
        }
        int res = 0;
        if (data.length >= 4) {
            // Only the low 8 bits of each char count, lowest byte first: chars 5, 1, 0, 0 give 5 +
            // 256 = 261.
            res = (data[0] & 255) | ((data[1] & 255) << 8) | ((data[2] & 255) << 16) | ((data[3] & 255) << 24);
        }
        return res;
    }

    /**
     * 读取指定数量的字节
     *
     * @param raf   输入流
     * @param index 字节数
     * @return 读取到的字节，读取失败或数量不足时为 null
     */
    public final byte[] readBytes(DataInputStream raf, int index) {
        byte[] data = new byte[index];
        int length = 0;
        try {
            // readFully either fills the whole array or throws, including EOFException when the
            // stream ends early, which lands in the catch and yields null.
            raf.readFully(data);
            length = index;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (length != index) {
            return null;
        } else {
            return data;
        }
    }

    /**
     * 获取段落的索引
     *
     * @param indexPosition 段落索引的位置，该段落需要保存4个字节的字节索引
     * @return 段落的字节索引
     */
    public int getParagraphIndex(int indexPosition) {
        // indexPosition counts entries, and shifting it left by 2 turns it into a byte offset:
        // entry 3 starts at byte 12.
        return readInt(paragraphIndexes, indexPosition << 2);
    }

    /**
     * 获取文字的索引
     *
     * @param index 文字索引
     * @return 文字的字符索引
     */
    public final int getCharOffset(int index) {
        int start = index << 2;
        // Past the last entry, the offset is the end of the text. With 3 chapters (12 bytes),
        // getCharOffset(3) has start 12, so it returns chapterText.length and the last chapter
        // runs to the end.
        if ((start+1) >= chapterIndexes.length) {
            return chapterText.length;
        }

        return readInt(chapterIndexes, start);
    }

    /**
     * 读取int值，int值占4个字节
     *
     * @param b 字节数组
     * @param index    读取的起始位置
     * @return int值
     */
    public final int readInt(byte[] b, int index) {
        // Returns 0 when the array is null or has fewer than four bytes from index on. Bytes are
        // little-endian: 0x2C, 0x01, 0, 0 read as 300.
        if (b != null && b.length > (index + 3)) {
            return (b[index + 0] & 0xff) | (b[index + 1] & 0xff) << 8 | (b[index + 2] & 0xff) << 16 | (b[index + 3] & 0xff) << 24;
        }
        return 0;
    }

    /**
     * A chapter spans from its own offset up to the next chapter's offset. An out-of-range idx, or
     * offsets that run backwards or past the text, give an empty string instead of throwing.
     */
    public String getChapterText(int idx) {
        String content = "";
        if (idx >= getChapterCount() || idx < 0) {
            return content;
        }
        int start = getCharOffset(idx);
        int end = getCharOffset(idx + 1);
        if (end > chapterText.length || end < start) {
            return content;
        }
        if (start < 0) {
            return content;
        }
        content = new String(chapterText, start, end - start);
        return content;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BookDirectory [mBookId=").append(bookId).append(", mBookName=")
                .append(bookName).append(", mChapters=").append(", mParagraphIndexs=")
                .append(Arrays.toString(paragraphIndexes));
        return sb.toString();
    }

    /**
     * Reverses the decoding in readLength by putting the four bytes of value into four chars,
     * lowest first, so 300 gives 44, 1, 0, 0.
     */
    public final char[] intToBytes(int value) {
        char[] data = new char[4];
        data[0] = (char)(value & 0xFF);
        data[1] = (char)((value >> 8) & 0xFF);
        data[2] = (char)((value >> 16) & 0xFF);
        data[3] = (char)((value >> 24) & 0xFF);
        return data;
    }
}

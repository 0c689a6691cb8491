/*
 * PrintWriter that writes to the stream and also feeds the same characters into an optional
 * MessageDigest, encoded with the platform default charset. With a null digest it behaves as a
 * plain PrintWriter. A StringFilter can keep whole strings out of the digest, but only on the
 * String write path.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class DigestPrintWriter extends PrintWriter {
    public Charset charset;
    public MessageDigest digest;
    public StringFilter filter;

    public static class StringFilter {
        /**
         * The default accepts every string; a subclass overrides accept to exclude chosen strings
         * from the digest.
         */
        public boolean accept(String str) {
            return true;
        }
    }

    public DigestPrintWriter(@NonNull OutputStream outputStream, MessageDigest messageDigest, StringFilter stringFilter) {
        super(outputStream);
        this.charset = null;
        this.digest = messageDigest;
        this.filter = stringFilter;
        // The charset is fetched only when a digest exists, and each write checks the digest
        // before using it.
        if (messageDigest != null) {
            this.charset = Charset.defaultCharset();
        }
    }

    @Override // java.io.PrintWriter, java.io.Writer
    public void write(int i) {
        super.write(i);
        MessageDigest messageDigest = this.digest;
        if (messageDigest != null) {
            // The cast keeps only the low 8 bits of the char, so the digest sees one raw byte
            // rather than the char's charset encoding.
            messageDigest.update((byte) i);
        }
    }

    @Override // java.io.PrintWriter, java.io.Writer
    public void write(@NonNull String str, int i, int i2) {
        StringFilter stringFilter;
        super.write(str, i, i2);
        // A null filter accepts everything. The filter sees the whole string, not just the written
        // slice, and this CharBuffer.wrap overload takes an end index, hence i + i2.
        if (this.digest != null && ((stringFilter = this.filter) == null || stringFilter.accept(str))) {
            this.digest.update(this.charset.encode(CharBuffer.wrap(str, i, i + i2)));
        }
    }

    @Override // java.io.PrintWriter, java.io.Writer
    public void write(@NonNull char[] cArr, int i, int i2) {
        super.write(cArr, i, i2);
        MessageDigest messageDigest = this.digest;
        if (messageDigest != null) {
            messageDigest.update(this.charset.encode(CharBuffer.wrap(cArr, i, i2)));
        }
    }
}

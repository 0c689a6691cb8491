package com.lanmelor;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.SymbolTable;
import com.alibaba.fastjson.util.IOUtils;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;

public final class ReaderSource extends JSONLexerBase {

    public Reader reader;
    public char[] buffer;
    public int   dataLength;

    /**
     * Holds at most one spare buffer per thread; the constructor takes it and clears the slot, so
     * two lexers on one thread never share an array.
     */
    public static final ThreadLocal<char[]> charBufferCache = new ThreadLocal<char[]>();

    public ReaderSource(String input) {
        this(input, JsonParserConfig.DEFAULT_PARSER_FEATURE);
    }

    public ReaderSource(String input, int features) {
        this(new StringReader(input), features);
    }

    public ReaderSource(char[] input, int inputLength) {
        this(input, inputLength, JsonParserConfig.DEFAULT_PARSER_FEATURE);
    }

    public ReaderSource(char[] chars, int inputLength, int features) {
        this(new CharArrayReader(chars, 0, inputLength), features);
    }

    public ReaderSource(Reader reader) {
        this(reader, JsonParserConfig.DEFAULT_PARSER_FEATURE);
    }

    public ReaderSource(Reader reader, int features) {
        super(features);

        this.reader = reader;

        buffer = charBufferCache.get();
        if (buffer != null) {
            charBufferCache.set(null);
        }
        if (buffer == null) {
            // With no cached array, a new one of 16384 chars is used.
            buffer = new char[16 * 1024];
        }
        try {
            // This read may fill only part of the buffer, and for empty input it returns -1, which
            // charAt, next and isEOF all treat as end of input.
            dataLength = reader.read(buffer);
        } catch (IOException e) {
            throw new JSONException(e.getMessage(), e);
        }

        // Starting at -1 lets next() step to index 0 and load ch.
        bp = -1;
        next();
        if (ch == 65279) { // utf-8 bom
            next();
        }
    }

    @Override
    public final String numberString() {
        // An np of -1 means next() has moved the token to the front of the buffer, so it
        // starts at 0.
        int offset = np;
        if (offset == -1) {
            offset = 0;
        }

        // A trailing type suffix is left out of the text, e.g. "12L" with sp 3 yields "12".
        char chLocal = charAt(offset + sp - 1);

        int len = sp;
        if (chLocal == 'L' //
            || chLocal == 'S' //
            || chLocal == 'B' //
            || chLocal == 'F' //
            || chLocal == 'D') {
            len--;
        }

        return new String(buffer, offset, len);
    }

    @Override
    public final BigDecimal decimalValue() {
        // As in numberString, an np of -1 is read as offset 0.
        int offset = np == -1 ? 0 : np;

        char chLocal = charAt(offset + sp - 1);

        int count = sp;
        if (chLocal == 'L' //
            || chLocal == 'S' //
            || chLocal == 'B' //
            || chLocal == 'F' //
            || chLocal == 'D') {
            count--;
        }

        // More than 65535 digits is rejected instead of being built into a BigDecimal.
        if (count > 65535) {
            throw new JSONException("decimal overflow");
        }

        return new BigDecimal(buffer, offset, count, MathContext.UNLIMITED);
    }

    @Override
    public final String stringVal() {
        if (!hasSpecial) {
            // np points one char before the token, so +1 gives its first char; when
            // hasSpecial is set the text is read from sbuf instead.
            int offset = np + 1;
            if (offset < 0) throw new IllegalStateException();
            // Both checks keep the span inside the buffer, so a bad np or sp raises
            // IllegalStateException before any chars are copied.
            if (offset > buffer.length - sp) throw new IllegalStateException();
            return new String(buffer, offset, sp);
        } else {
            return new String(sbuf, 0, sp);
        }
    }

    @Override
    public final String subString(int offset, int count) {
        if (count < 0) {
            throw new StringIndexOutOfBoundsException(count);
        }

        // offset is a raw buffer index and nothing is refilled here, so it must point at chars
        // already loaded.
        return new String(buffer, offset, count);
    }

    @Override
    public final char[] sub_chars(int offset, int count) {
        if (count < 0) {
            throw new StringIndexOutOfBoundsException(count);
        }

        // At offset 0 the live buffer itself is returned, and it may be longer than count.
        if (offset == 0) {
            return buffer;
        }

        char[] chars = new char[count];
        System.arraycopy(buffer, offset, chars, 0, count);
        return chars;
    }

    @Override
    public final int indexOf(char ch, int starting) {
        // i is kept relative to bp because a refill inside charAt can rebase bp; the result is
        // rebuilt from the current bp, so it is still a buffer index.
        int i = starting - bp;
        for (;;) {
            char chLocal = charAt(bp + (i++));

            if (ch == chLocal) {
                return i + bp - 1;
            }

            // Reaching the end marker stops the search with -1.
            if (chLocal == '\u001a') {
                return -1;
            }
        }
    }

    @Override
    public boolean isEOF() {
        // Input counts as ended when the reader returned -1, bp ran off the array, or ch is the
        // end marker in the last slot.
        return dataLength == -1 //
               || bp == buffer.length //
               || (ch == '\u001a' && bp + 1 >= buffer.length);
    }

    @Override
    public final boolean charArrayCompare(char[] destChars) {
        for (int i = 0; i < destChars.length; ++i) {
            char c0 = charAt(bp + i);
            if (c0 != destChars[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final char charAt(int index) {
        if (index >= dataLength) {
            if (dataLength == -1) {
                // Once the reader is exhausted, indexes below sp still return buffered chars and
                // all others return the end marker.
                if (index < sp) {
                    return buffer[index];
                }
                return '\u001a';
            }

            if (bp == 0) {
                // When bp is 0 nothing in front can be dropped, so the array grows by half, e.g.
                // from 16384 to 24576 chars, and the new room after the existing data is filled.
                char[] chars = new char[buffer.length * 3 / 2];
                System.arraycopy(buffer, bp, chars, 0, dataLength);
                int remaining = chars.length - dataLength;
                try {
                    int read = reader.read(chars, dataLength, remaining);
                    dataLength += read;
                    this.buffer = chars;
                } catch (IOException e) {
                    throw new JSONException(e.getMessage(), e);
                }
            } else {
                // Unread chars from bp onward move to the front, and index and np are
                // rebased by bp so they still point at the same chars.
                int remainning = dataLength - bp;
                if (remainning > 0) {
                    System.arraycopy(buffer, bp, buffer, 0, remainning);
                }

                try {
                    dataLength = reader.read(buffer, remainning, buffer.length - remainning);
                } catch (IOException e) {
                    throw new JSONException(e.getMessage(), e);
                }

                // The reader was given room, so a read of zero chars is treated as an error rather
                // than retried.
                if (dataLength == 0) {
                    throw new JSONException("illegal state, textLength is zero");
                }

                if (dataLength == -1) {
                    return '\u001a';
                }

                dataLength += remainning;

                index -= bp;
                np -= bp;
                bp = 0;
            }
        }
        return buffer[index];
    }

    @Override
    public final char next() {
        int index = ++bp;
        if (index >= this.dataLength) {
            if (dataLength == -1) {
                return '\u001a';
            }

            // The current token's chars are kept at the front so it stays readable after the
            // refill; np -1 marks that move.
            if (sp > 0) {
                // When the token's sp chars are copied to the front, they are taken from
                // dataLength - sp, one char earlier when ch is '"'. E.g. with dataLength 16384 and
                // sp 10, chars 16374 to 16383 move to 0 to 9, and the next read starts at index
                // 10.
                int remainning = dataLength - sp;

                if (ch == '"' && remainning > 0) {
                    remainning -= 1;
                }

                System.arraycopy(buffer, remainning, buffer, 0, sp);
            }

            np = -1;
            bp = sp;

            try {
                int remainning = buffer.length - bp;
                if (remainning == 0) {
                    // A token that fills the whole array leaves no room to read into, so the array
                    // doubles, e.g. from 16384 to 32768 chars.
                    char[] chars = new char[buffer.length * 2];
                    System.arraycopy(buffer, 0, chars, 0, buffer.length);
                    buffer = chars;
                    remainning = buffer.length - bp;
                }
                dataLength = reader.read(buffer, bp, remainning);
            } catch (IOException e) {
                throw new JSONException(e.getMessage(), e);
            }

            if (dataLength == 0) {
                throw new JSONException("illegal stat, textLength is zero");
            }

            if (dataLength == -1) {
                ch = '\u001a';
                return '\u001a';
            }

            // read returns a count starting at bp, so adding bp turns dataLength back into the end
            // index of the valid chars.
            dataLength += bp;
            index = bp;
        }

        return (ch = buffer[index]);
    }

    @Override
    public byte[] bytesValue() {
        if (token == 26) {
            throw new JSONException("TODO");
        }
        // Decodes sp base64 chars starting just after np.
        return IOUtils.decodeBase64(buffer, np + 1, sp);
    }

    @Override
    public void close() {
        super.close();
        // 8192 * 8 is 65536; larger arrays are not cached, so a buffer grown for one large
        // document is not kept by the thread.
        if (buffer.length <= 8192 * 8) {
            charBufferCache.set(buffer);
        }
        // The array now belongs to the cache and may be handed to the next lexer on this thread,
        // so this lexer drops its reference.
        buffer = null;
        IOUtils.close(reader);
    }

    @Override
    public final boolean isBlankInput() {
        for (int i = 0;; ++i) {
            char chLocal = buffer[i];
            if (chLocal == '\u001a') {
                token = 20;
                break;
            }

            if (!isWhitespace(chLocal)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String addSymbol(int offset, int len, int hash, SymbolTable symbolTable) {
        // offset is a raw buffer index, so the symbol is built from chars that are already loaded.
        return symbolTable.addSymbol(buffer, offset, len, hash);
    }

    @Override
    protected final void copyTo(int offset, int count, char[] dest) {
        System.arraycopy(buffer, offset, dest, 0, count);
    }

    @Override
    protected final void arrayCopy(int start, char[] dest, int destPos, int length) {
        System.arraycopy(buffer, start, dest, destPos, length);
    }
}

/*
 * Steps through a paragraph's encoded entries in chunked char storage. The constructor looks up
 * the starting chunk index, in-chunk offset and header offset for the paragraph. Each readEntry
 * call decodes one entry at cursor, moving across chunk ends, and exposes its type in the public
 * fields along with either a text slice or a paragraph kind and restart flag.
 */
package com.lanmelor;

import android.util.Log;

import org.geometerplus.zlibrary.text.model.CachedCharStorageException;

public final class PlainTextReader {

    public final CharStorage storage;

    public int pos;

    public char[] chars;

    public int dataOffset;

    public int textLength;

    /**
     * Offset within chunk pos where the next entry starts.
     */
    public int cursor;

    public int entryCount;

    public int headerOffset;

    public byte type;

    public byte paragraphKind;

    public boolean restart;

    public PlainTextReader(CharStorage storage, int paragraph) {
        this.storage = storage;
        this.headerOffset = storage.getOffset(storage.headerBase, paragraph);
        this.pos = storage.getOffset(storage.dataBase, paragraph);
        this.cursor = storage.getOffset(storage.endBase, paragraph);
    }

    public void readEntry() {
        int offset = this.cursor;
        try {
            char[] data = ((ChunkedCharStorage) this.storage.chunks).getChunk(this.pos);
            // at the end of a chunk, continue at the start of the next one
            if (offset == data.length) {
                data = ((ChunkedCharStorage) this.storage.chunks).getChunk(++this.pos);
                offset = 0;
            }

            // The offset is still past the chunk, so this stops without changing cursor or
            // entryCount.
            if (data.length <= offset) {
                return;
            }

            byte marker = (byte) data[offset];
            // A zero marker ends the entries in this chunk, and reading resumes at the next
            // chunk's first char.
            if (marker == 0) {
                data = ((ChunkedCharStorage) this.storage.chunks).getChunk(++this.pos);
                if (data.length == 0) {
                    return;
                }

                marker = (byte) data[0];
                offset = 0;
            }

            this.type = marker;
            int next = offset + 1;
            switch (marker) {
                case 1: {
                    // Text entry: a 32-bit length from two chars, low half first, then the text
                    // itself. For example, a marker at offset 0 in a 6-char chunk leaves 3 text
                    // chars, so a stored length of 5 is clamped to 3 and cursor moves to 6.
                    int highOffset = next + 1;
                    int k = data[next] & '\uffff';
                    int dataLength = highOffset + 1;
                    k |= (data[highOffset] & '\uffff') << 16;
                    if (k > data.length - dataLength) {
                        k = data.length - dataLength;
                    }
                    this.textLength = k;
                    this.chars = data;
                    this.dataOffset = dataLength;
                    next = k + dataLength;
                    break;
                }
                case 3: {
                    // The low byte is the kind and bit 8 is the restart flag, so 0x0105 gives kind
                    // 5 with restart true.
                    short n1 = (short) data[next++];
                    this.paragraphKind = (byte) n1;
                    this.restart = (n1 & 256) == 256;
                    break;
                }
                default:
                    break;
            }

            ++this.entryCount;
            this.cursor = next;
        } catch (CachedCharStorageException exception) {
            Log.d("ZLTextPlainModel", exception.toString());
        } catch (Exception exception) {
            Log.d("ZLTextPlainModel", exception.toString());
        }
    }
}

/*
 * Holds an eleven-field record that is read from and written to a tagged binary stream. The
 * parsing constructor fills fields and sets one presence bit per field, and getSerializedSize and
 * writeTo encode only the fields whose bit is set. The text fields move lazily between String and
 * ByteString form, and getName, the size passes and the writes all share that state. The encoded
 * size is cached in memoizedSize, by getSerializedSize or at the start of writeTo, and later calls
 * reuse it.
 */
package app.message;

import com.lanmelor.ByteString;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ConfigRecordParser;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.MessageView;
import com.lanmelor.OutputBuffer;
import com.lanmelor.ExtensionRegistryLite;
import com.lanmelor.Parser;

import java.io.IOException;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

/**
 * Message with eleven optional fields; string fields are held either as String or as encoded bytes.
 */
public final class ConfigRecord extends MessageBase implements MessageView {

    /**
     * Built with the no-op constructor followed by initFields, so it carries the default values
     * with no presence bits set.
     */
    public static final ConfigRecord DEFAULT_INSTANCE;
    public static Parser<ConfigRecord> PARSER;
    // Presence bits, one per optional field
    public int bitField0;
    /**
     * The six text fields hold either a String or a ByteString. Computing the size or writing
     * replaces a String with its encoded ByteString, so later passes reuse the bytes.
     */
    public Object name;
    public Object subtitle;
    public Object title;
    /**
     * This field shares its name with the local totals in writeTo and getSerializedSize; those
     * methods reach it as this.size or where the local is out of scope.
     */
    public int size;
    public int width;
    public Object hint;
    public int count;
    public Object label;
    public Object revision;
    /**
     * Written as an unsigned 64-bit varint under field 11, so any negative value takes the full
     * ten bytes.
     */
    public long timestamp;
    public int sequence;
    /**
     * -1 means not yet checked and 1 means initialized; any other value makes isInitialized return
     * false.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * -1 means the size has not been computed; once set, both getSerializedSize and writeTo skip
     * their size pass.
     */
    public int memoizedSize = -1;

    static {
        PARSER = new ConfigRecordParser();
        // The noInit constructor leaves the six text fields null, so initFields must run next to
        // give the default instance its values.
        DEFAULT_INSTANCE = new ConfigRecord(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Does no setup: fields keep Java defaults (null text, zero numbers, no presence bits) until
     * initFields runs or a caller assigns them.
     */
    public ConfigRecord(boolean noInit) {
    }

    /**
     * Reads tags until tag 0 or until skipField returns false. Each tag is (field number << 3) |
     * wire type, so 18 is field 2 length-delimited and 40 is field 5 varint. Fields missing from
     * the input keep their initFields defaults, and a field that appears twice keeps its last
     * value.
     */
    public ConfigRecord(CodedInputStream input, ContinuationCallback callback, ExtensionRegistryLite extensions) throws ParseError {
        this.initFields();
        boolean done = false;
        while (!done) {
            try {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the loop without error, so the record built so far is kept.
                    case 0:
                        done = true;
                        break;
                    case 18:
                        // The bit is set before the read; if the read throws, the constructor
                        // fails and no half-filled record is returned.
                        this.bitField0 |= 1;
                        // readString stores a String, so parsed text fields start in String form
                        // until a size or write pass converts them.
                        this.name = input.readString();
                        break;
                    case 26:
                        this.bitField0 |= 2;
                        this.subtitle = input.readString();
                        break;
                    case 34:
                        this.bitField0 |= 4;
                        this.title = input.readString();
                        break;
                    case 40:
                        this.bitField0 |= 8;
                        this.size = input.readInt32();
                        break;
                    case 48:
                        this.bitField0 |= 16;
                        this.width = input.readInt32();
                        break;
                    case 58:
                        this.bitField0 |= 32;
                        this.hint = input.readString();
                        break;
                    case 64:
                        this.bitField0 |= 64;
                        this.count = input.readInt32();
                        break;
                    case 74:
                        this.bitField0 |= 128;
                        this.label = input.readString();
                        break;
                    case 82:
                        this.bitField0 |= 256;
                        this.revision = input.readString();
                        break;
                    case 88:
                        // Tag 88 is field 11 with wire type 0, decoded byte by byte into a long
                        // rather than through an int reader.
                        this.bitField0 |= 512;
                        // Inline decode of a 64-bit varint
                        long ts = 0;
                        int shift = 0;
                        // Each byte gives 7 low bits placed at shift, and a set high bit means
                        // more bytes follow. For example, bytes 0xAC 0x02 give 44 | (2 << 7) =
                        // 300.
                        while (shift < 64) {
                            int tb = input.readRawByte();
                            ts |= ((long) (tb & 127)) << shift;
                            if ((tb & 128) != 0) {
                                shift += 7;
                            } else {
                                this.timestamp = ts;
                                break;
                            }
                        }
                        // Reached only after ten bytes in a row all had the high bit set, which
                        // pushes shift from 63 to 70 without a final byte.
                        if (shift >= 64) {
                            throw ParseError.malformedVarint();
                        }
                        break;
                    case 96:
                        this.bitField0 |= 1024;
                        this.sequence = input.readInt32();
                        break;
                    default:
                        // Unknown tags are skipped and not kept, so they are lost when the record
                        // is written again.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                }
            } catch (ParseError e) {
                throw e;
            } catch (IOException e) {
                // Any other IOException becomes a ParseError carrying only its message, so callers
                // handle a single error type.
                throw new ParseError(e.getMessage());
            }
        }
    }

    /**
     * Fields are written in ascending field order 2 to 12, the same order the size pass counts
     * them, and absent fields write nothing.
     */
    @Override
    public void writeTo(OutputBuffer output) throws IOException {
        // The size is computed and cached before any bytes are written. This also converts every
        // present String field to ByteString, so the writes below take the cast branch.
        if (memoizedSize == -1) {
            // This local total hides the size field inside this block, which is why field 5 is
            // read through this.size.
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                ByteString b1;
                if (name instanceof String) {
                    b1 = ByteString.copyFromUtf8((String) name);
                    name = b1;
                } else {
                    b1 = (ByteString) name;
                }
                size += OutputBuffer.computeBytesSize(2, b1);
            }
            if ((bitField0 & 2) == 2) {
                ByteString p1;
                if (subtitle instanceof String) {
                    p1 = ByteString.copyFromUtf8((String) subtitle);
                    subtitle = p1;
                } else {
                    p1 = (ByteString) subtitle;
                }
                size += OutputBuffer.computeBytesSize(3, p1);
            }
            if ((bitField0 & 4) == 4) {
                ByteString p2;
                if (title instanceof String) {
                    p2 = ByteString.copyFromUtf8((String) title);
                    title = p2;
                } else {
                    p2 = (ByteString) title;
                }
                size += OutputBuffer.computeBytesSize(4, p2);
            }
            if ((bitField0 & 8) == 8) {
                size += OutputBuffer.computeInt32Size(5, this.size);
            }
            if ((bitField0 & 16) == 16) {
                size += OutputBuffer.computeInt32Size(6, width);
            }
            if ((bitField0 & 32) == 32) {
                ByteString p3;
                if (hint instanceof String) {
                    p3 = ByteString.copyFromUtf8((String) hint);
                    hint = p3;
                } else {
                    p3 = (ByteString) hint;
                }
                size += OutputBuffer.computeBytesSize(7, p3);
            }
            if ((bitField0 & 64) == 64) {
                size += OutputBuffer.computeInt32Size(8, count);
            }
            if ((bitField0 & 128) == 128) {
                ByteString p4;
                if (label instanceof String) {
                    p4 = ByteString.copyFromUtf8((String) label);
                    label = p4;
                } else {
                    p4 = (ByteString) label;
                }
                size += OutputBuffer.computeBytesSize(9, p4);
            }
            if ((bitField0 & 256) == 256) {
                ByteString p5;
                if (revision instanceof String) {
                    p5 = ByteString.copyFromUtf8((String) revision);
                    revision = p5;
                } else {
                    p5 = (ByteString) revision;
                }
                size += OutputBuffer.computeBytesSize(10, p5);
            }
            if ((bitField0 & 512) == 512) {
                long ts = this.timestamp;
                // The tag size plus the varint length, where each 7 bits of value needs one byte.
                // For example, ts = 300 fails the ~0x7f test and passes ~0x3fff, giving 2 bytes.
                size += OutputBuffer.computeTagSize(11) +
                        ((ts & ~0x7fL) == 0L ? 1 : (ts & ~0x3fffL) == 0L ? 2 : (ts & ~0x1fffffL) == 0L ? 3 : (ts & ~0xfffffffL) == 0L ? 4 : (ts & ~0x7ffffffffL) == 0L ? 5 : (ts & ~0x3ffffffffffL) == 0L ? 6 : (ts & ~0x1ffffffffffffL) == 0L ? 7 : (ts & ~0xffffffffffffffL) == 0L ? 8 : (ts & 0x8000000000000000L) == 0L ? 9 : 10);
            }
            if ((bitField0 & 1024) == 1024) {
                size += OutputBuffer.computeInt32Size(12, sequence);
            }
            memoizedSize = size;
        }
        // The String branches here run when memoizedSize was already set, because the size block
        // and its conversions were then skipped.
        if ((bitField0 & 1) == 1) {
            ByteString b;
            if (name instanceof String) {
                b = ByteString.copyFromUtf8((String) name);
                name = b;
            } else {
                b = (ByteString) name;
            }
            output.writeBytes(2, b);
        }
        if ((bitField0 & 2) == 2) {
            ByteString p1;
            if (subtitle instanceof String) {
                p1 = ByteString.copyFromUtf8((String) subtitle);
                subtitle = p1;
            } else {
                p1 = (ByteString) subtitle;
            }
            output.writeBytes(3, p1);
        }
        if ((bitField0 & 4) == 4) {
            ByteString p2;
            if (title instanceof String) {
                p2 = ByteString.copyFromUtf8((String) title);
                title = p2;
            } else {
                p2 = (ByteString) title;
            }
            output.writeBytes(4, p2);
        }
        if ((bitField0 & 8) == 8) {
            // The local total is out of scope here, so size refers to the field.
            output.writeInt32(5, size);
        }
        if ((bitField0 & 16) == 16) {
            output.writeInt32(6, width);
        }
        if ((bitField0 & 32) == 32) {
            ByteString p3;
            if (hint instanceof String) {
                p3 = ByteString.copyFromUtf8((String) hint);
                hint = p3;
            } else {
                p3 = (ByteString) hint;
            }
            output.writeBytes(7, p3);
        }
        if ((bitField0 & 64) == 64) {
            output.writeInt32(8, count);
        }
        if ((bitField0 & 128) == 128) {
            ByteString p4;
            if (label instanceof String) {
                p4 = ByteString.copyFromUtf8((String) label);
                label = p4;
            } else {
                p4 = (ByteString) label;
            }
            output.writeBytes(9, p4);
        }
        if ((bitField0 & 256) == 256) {
            ByteString p5;
            if (revision instanceof String) {
                p5 = ByteString.copyFromUtf8((String) revision);
                revision = p5;
            } else {
                p5 = (ByteString) revision;
            }
            output.writeBytes(10, p5);
        }
        if ((bitField0 & 512) == 512) {
            // The unsigned writer matches the ten-byte length counted for negative values in the
            // size pass.
            output.writeUInt64(11, timestamp);
        }
        if ((bitField0 & 1024) == 1024) {
            output.writeInt32(12, sequence);
        }
    }

    /**
     * Returns the cached size if present. Otherwise it sums the same per-field sizes as the block
     * at the top of writeTo, converting text fields to ByteString as it goes, and caches the
     * total.
     */
    @Override
    public int getSerializedSize() {
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((bitField0 & 1) == 1) {
            ByteString b;
            if (name instanceof String) {
                b = ByteString.copyFromUtf8((String) name);
                name = b;
            } else {
                b = (ByteString) name;
            }
            // computeBytesSize counts the tag, the length prefix and the bytes for field 2.
            size += OutputBuffer.computeBytesSize(2, b);
        }
        if ((bitField0 & 2) == 2) {
            ByteString p1;
            if (subtitle instanceof String) {
                p1 = ByteString.copyFromUtf8((String) subtitle);
                subtitle = p1;
            } else {
                p1 = (ByteString) subtitle;
            }
            size += OutputBuffer.computeBytesSize(3, p1);
        }
        if ((bitField0 & 4) == 4) {
            ByteString p2;
            if (title instanceof String) {
                p2 = ByteString.copyFromUtf8((String) title);
                title = p2;
            } else {
                p2 = (ByteString) title;
            }
            size += OutputBuffer.computeBytesSize(4, p2);
        }
        if ((bitField0 & 8) == 8) {
            size += OutputBuffer.computeInt32Size(5, this.size);
        }
        if ((bitField0 & 16) == 16) {
            size += OutputBuffer.computeInt32Size(6, width);
        }
        if ((bitField0 & 32) == 32) {
            ByteString p3;
            if (hint instanceof String) {
                p3 = ByteString.copyFromUtf8((String) hint);
                hint = p3;
            } else {
                p3 = (ByteString) hint;
            }
            size += OutputBuffer.computeBytesSize(7, p3);
        }
        if ((bitField0 & 64) == 64) {
            size += OutputBuffer.computeInt32Size(8, count);
        }
        if ((bitField0 & 128) == 128) {
            ByteString p4;
            if (label instanceof String) {
                p4 = ByteString.copyFromUtf8((String) label);
                label = p4;
            } else {
                p4 = (ByteString) label;
            }
            size += OutputBuffer.computeBytesSize(9, p4);
        }
        if ((bitField0 & 256) == 256) {
            ByteString p5;
            if (revision instanceof String) {
                p5 = ByteString.copyFromUtf8((String) revision);
                revision = p5;
            } else {
                p5 = (ByteString) revision;
            }
            size += OutputBuffer.computeBytesSize(10, p5);
        }
        if ((bitField0 & 512) == 512) {
            long ts = this.timestamp;
            // The mask chain finds the highest set bit. Values up to 127 give 1 byte, 128 to 16383
            // give 2, and any negative value has bit 63 set and gives 10.
            size += OutputBuffer.computeTagSize(11) +
                    ((ts & ~0x7fL) == 0L ? 1 : (ts & ~0x3fffL) == 0L ? 2 : (ts & ~0x1fffffL) == 0L ? 3 : (ts & ~0xfffffffL) == 0L ? 4 : (ts & ~0x7ffffffffL) == 0L ? 5 : (ts & ~0x3ffffffffffL) == 0L ? 6 : (ts & ~0x1ffffffffffffL) == 0L ? 7 : (ts & ~0xffffffffffffffL) == 0L ? 8 : (ts & 0x8000000000000000L) == 0L ? 9 : 10);
        }
        if ((bitField0 & 1024) == 1024) {
            size += OutputBuffer.computeInt32Size(12, sequence);
        }
        // This cache is shared with writeTo, so a later write skips its own size pass.
        memoizedSize = size;
        return size;
    }

    /**
     * The first call, while the cache is -1, stores 1 and returns true. Later calls return whether
     * the cached byte is 1.
     */
    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == -1) {
            memoizedIsInitialized = 1;
            return true;
        }
        return b == 1;
    }

    /**
     * Decodes the bytes on demand and stores the String back only when the bytes are valid UTF-8.
     * Invalid bytes therefore stay intact for writing and are decoded again on each call.
     */
    public String getName() {
        Object o = name;
        if (o instanceof String) {
            return (String) o;
        }
        ByteString b = (ByteString) o;
        String s = b.toStringUtf8();
        if (b.isValidUtf8()) {
            name = s;
        }
        return s;
    }

    /**
     * Sets values only; it touches neither bitField0 nor the caches, so these defaults are not
     * marked present and are not written.
     */
    public final void initFields() {
        name = "";
        subtitle = "";
        title = "";
        size = 0;
        width = 0;
        hint = "";
        count = 0;
        // Unlike the other text fields, label and revision default to "1" and "0" rather than the
        // empty string.
        label = "1";
        revision = "0";
        timestamp = 0L;
        sequence = 0;
    }
}

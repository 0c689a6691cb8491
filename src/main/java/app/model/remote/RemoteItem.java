/*
 * Holds one entry with an index, a capacity, a label, a detail and a Placement mode, and converts
 * it to and from protobuf-style wire bytes; RemoteBatch parses these nested entries through
 * PARSER. The stream constructor sets a presence bit in bitField0 for each field it reads. writeTo
 * and getSerializedSize emit only the fields whose bits are set. Label and detail switch lazily
 * between String and ByteString forms, and the size is computed once and then cached.
 */
package app.model.remote;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.ByteString;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.ExtensionRegistryLite;
import com.lanmelor.ObjectCreator;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;
import com.lanmelor.RemoteItemBuilder;
import com.lanmelor.RemoteItemOrBuilder;

import java.io.IOException;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class RemoteItem extends MessageBase implements RemoteItemOrBuilder {
    /**
     * Presence bits are 1 for index, 2 for capacity, 4 for label, 8 for detail and 0x10 for mode.
     * The bits follow field numbers 1 to 5, not the order in which the fields are declared. For
     * example, 0x18 means detail and mode are set.
     */
    public int bitField0;
    public int index;
    public int capacity;
    /**
     * Either a String or a ByteString, and likewise for detail. The getters and the getByteString
     * helpers swap the form.
     */
    public Object label;
    public Placement mode;
    public Object detail;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public static Parser<RemoteItem> PARSER = new ObjectCreator();
    /**
     * Created without initFields, so the static block must supply the defaults.
     */
    public static final RemoteItem defaultInstance = new RemoteItem(true);

    static {
        defaultInstance.initFields();
    }

    private static ByteString getByteString(Object obj) {
        return (ByteString) obj;
    }

    /**
     * Resets only the caches and assigns none of the five data fields.
     */
    public RemoteItem(AbstractMessageBuilder builder, ExtensionRegistryLite registry) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public RemoteItem(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public RemoteItem(CodedInputStream cis, ContinuationCallback callback, ExtensionRegistryLite registry) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        try {
            // Gives zero, empty strings and ORGANIZED_REMOTE to any field the input omits.
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    // Tag = (field number << 3) | wire type
                    int tag = cis.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is field 1 as a varint (1 << 3 | 0), read into index.
                        case 8:
                            bitField0 |= 1;
                            index = cis.readInt32();
                            break;
                        // 16 is field 2 as a varint, read into capacity.
                        case 16:
                            bitField0 |= 2;
                            capacity = cis.readInt32();
                            break;
                        // 26 and 34 are fields 3 and 4, length-delimited. Their bytes are stored
                        // undecoded until a getter needs text.
                        case 26:
                            bitField0 |= 4;
                            label = cis.readBytes();
                            break;
                        case 34:
                            bitField0 |= 8;
                            detail = cis.readBytes();
                            break;
                        // 40 is field 5. A number Placement does not recognise yields null and is
                        // ignored, so mode stays ORGANIZED_REMOTE and hasMode stays false.
                        case 40:
                            Placement placement = Placement.forNumber(cis.readInt32());
                            if (placement != null) {
                                bitField0 |= 0x10;
                                mode = placement;
                            }
                            break;
                        default:
                            // A false result from skipField ends parsing, just as tag 0 does.
                            if (cis.skipField(tag)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                    }
                } catch (ParseError e) {
                    throw e;
                } catch (IOException e) {
                    // I/O errors are turned into ParseError carrying just the message.
                    throw new ParseError(e.getMessage());
                }
            }
        } catch (Throwable e) {
            // Rethrows whatever was caught without the constructor declaring it.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The static accessors assign or read one field and return the value. For example,
     * setCapacity(item, 3) leaves hasCapacity unchanged unless setBitField also sets bit 2.
     */
    public static int setIndex(RemoteItem item, int index) {
        item.index = index;
        return index;
    }

    public static Object getLabelRef(RemoteItem item) {
        return item.label;
    }

    public static Object setLabelRef(RemoteItem item, Object label) {
        item.label = label;
        return label;
    }

    public static Placement setMode(RemoteItem item, Placement mode) {
        item.mode = mode;
        return mode;
    }

    public static int setCapacity(RemoteItem item, int capacity) {
        item.capacity = capacity;
        return capacity;
    }

    public static Object getDetailRef(RemoteItem item) {
        return item.detail;
    }

    public static Object setDetailRef(RemoteItem item, Object detail) {
        item.detail = detail;
        return detail;
    }

    public static int setBitField(RemoteItem item, int bitField0) {
        item.bitField0 = bitField0;
        return bitField0;
    }

    /**
     * Resets values only. bitField0 is left alone, so defaults count as absent.
     */
    public final void initFields() {
        index = 0;
        capacity = 0;
        label = "";
        detail = "";
        mode = Placement.ORGANIZED_REMOTE;
    }

    @Override
    public final boolean isInitialized() {
        // Answers true on the first call and caches 1. Any other stored value except -1 makes it
        // false.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == -1) {
            memoizedIsInitialized = (byte) 1;
            return true;
        } else if (isInitialized == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasIndex() {
        return (bitField0 & 1) == 1;
    }

    public boolean hasCapacity() {
        return (bitField0 & 2) == 2;
    }

    public boolean hasLabel() {
        return (bitField0 & 4) == 4;
    }

    /**
     * Decodes a ByteString label and caches the String only if the bytes are valid UTF-8.
     * Otherwise it returns a fresh decode each time and keeps the bytes.
     */
    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = getByteString(ref);
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            label = s;
        }
        return s;
    }

    public boolean hasMode() {
        return (bitField0 & 0x10) == 0x10;
    }

    /**
     * When mode was never read, this still returns ORGANIZED_REMOTE. Use hasMode to tell the two
     * cases apart.
     */
    public Placement getMode() {
        return mode;
    }

    public boolean hasDetail() {
        return (bitField0 & 8) == 8;
    }

    /**
     * Same conditional caching as getLabel.
     */
    public String getDetail() {
        Object ref = detail;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = getByteString(ref);
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            detail = s;
        }
        return s;
    }

    @Override
    public void writeTo(OutputBuffer output) throws IOException {
        // Fills the size cache first, which also converts String label and detail to ByteString.
        getSerializedSize();
        if ((bitField0 & 1) == 1) {
            output.writeInt32(1, index);
        }
        if ((bitField0 & 2) == 2) {
            output.writeInt32(2, capacity);
        }
        if ((bitField0 & 4) == 4) {
            output.writeBytes(3, getByteStringLabel());
        }
        if ((bitField0 & 8) == 8) {
            output.writeBytes(4, getByteStringDetail());
        }
        // Mode is written last as field 5, even though its bit is the highest rather than the
        // third.
        if ((bitField0 & 0x10) == 0x10) {
            output.writeEnum(5, mode.number);
        }
    }

    @Override
    public int getSerializedSize() {
        // Once computed, the cached total is returned on every later call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            size = 0 + OutputBuffer.computeInt32Size(1, index);
        }
        if ((bitField0 & 2) == 2) {
            size += OutputBuffer.computeInt32Size(2, capacity);
        }
        if ((bitField0 & 4) == 4) {
            size += OutputBuffer.computeBytesSize(3, getByteStringLabel());
        }
        if ((bitField0 & 8) == 8) {
            size += OutputBuffer.computeBytesSize(4, getByteStringDetail());
        }
        if ((bitField0 & 0x10) == 0x10) {
            size += OutputBuffer.computeEnumSize(5, mode.number);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Converts a String label to UTF-8 bytes once and keeps them for later size and write calls.
     */
    private ByteString getByteStringLabel() {
        Object ref = label;
        if (!(ref instanceof String)) {
            return getByteString(ref);
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        label = b;
        return b;
    }

    /**
     * Same conversion and caching for detail.
     */
    private ByteString getByteStringDetail() {
        Object ref = detail;
        if (!(ref instanceof String)) {
            return getByteString(ref);
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        detail = b;
        return b;
    }

    /**
     * Delegates to RemoteItemBuilder.create.
     */
    public static RemoteItemBuilder newBuilder() {
        return RemoteItemBuilder.create();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as it is.
        throw (T) e;
    }
}

/*
 * Holds one message made of a title, a description, a Placement kind and a repeated list of
 * RemoteItem entries, and converts it to and from protobuf-style wire bytes. The stream
 * constructor reads tags until it sees zero or a tag it cannot skip, and records each optional
 * field's presence as a bit in bitField0. writeTo and getSerializedSize read those same bits, so
 * only present fields are emitted. Text fields hold either a String or a ByteString and switch
 * form lazily, depending on whether a getter or the serializer touched them last. Sizes and the
 * initialization answer are memoized in fields that start at -1.
 */
package app.model.remote;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.ByteString;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.ExtensionRegistryLite;
import com.lanmelor.ObjectFactory2;
import com.lanmelor.OrganizationBuilder;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;
import com.lanmelor.RemoteBatchOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class RemoteBatch extends MessageBase implements RemoteBatchOrBuilder {
    /**
     * Presence bits are 1 for title, 2 for description and 4 for kind. Entries have no bit; each
     * element is written regardless. For example, 5 marks title and kind as set and description as
     * absent.
     */
    public int bitField0;
    /**
     * Holds either a String or a ByteString. getTitle may replace it with a String and
     * getByteStringTitle with a ByteString.
     */
    public Object title;
    public Object description;
    public Placement kind;
    public List<RemoteItem> entries;
    /**
     * -1 means not yet answered. isInitialized stores 1 on its first call.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs. After that the cached total is returned without
     * recomputing.
     */
    public int memoizedSerializedSize;
    public static Parser<RemoteBatch> PARSER = new ObjectFactory2();
    /**
     * Built by the constructor that skips initFields, so the static block below must run
     * initFields before the instance holds its defaults.
     */
    public static final RemoteBatch defaultInstance = new RemoteBatch(true);

    static {
        defaultInstance.initFields();
    }

    private static ByteString getByteString(Object obj) {
        return (ByteString) obj;
    }

    /**
     * Only the two caches are reset here. This constructor does not assign title, description,
     * kind or entries.
     */
    public RemoteBatch(AbstractMessageBuilder builder, ExtensionRegistryLite registry) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public RemoteBatch(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public RemoteBatch(CodedInputStream cis, ContinuationCallback callback, ExtensionRegistryLite registry) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        try {
            // Defaults are set first, so fields missing from the input read as empty strings,
            // ORGANIZED_REMOTE and an empty list.
            initFields();
            // Bit 8 records that entries has been swapped for a fresh ArrayList. The
            // Collections.emptyList set by initFields rejects add.
            int mutable_bitField0_ = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag = (field number << 3) | wire type
                        int tag = cis.readTag();
                        switch (tag) {
                            // Tag 0 means the input has ended.
                            case 0:
                                done = true;
                                break;
                            // 10 is field 1 with wire type 2 (1 << 3 | 2). The raw bytes are kept
                            // and decoded only when getTitle asks for them.
                            case 10:
                                bitField0 |= 1;
                                title = cis.readBytes();
                                break;
                            case 18:
                                bitField0 |= 2;
                                description = cis.readBytes();
                                break;
                            // 24 is field 3 as a varint. A number that Placement does not know
                            // gives null and is dropped, so bit 4 stays clear and kind keeps its
                            // default.
                            case 24:
                                Placement placement = Placement.forNumber(cis.readInt32());
                                if (placement != null) {
                                    bitField0 |= 4;
                                    kind = placement;
                                }
                                break;
                            // 34 is field 4, length-delimited. Each occurrence appends one
                            // RemoteItem parsed by RemoteItem.PARSER.
                            case 34:
                                if ((mutable_bitField0_ & 8) != 8) {
                                    entries = new ArrayList<>();
                                    mutable_bitField0_ |= 8;
                                }
                                entries.add(cis.readMessage(RemoteItem.PARSER, callback));
                                break;
                            default:
                                // Unknown tags are skipped. When skipField returns false, the loop
                                // stops just as it does for tag 0.
                                if (cis.skipField(tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (ParseError e) {
                        throw e;
                    } catch (IOException e2) {
                        // Other I/O failures become a ParseError that keeps only the message text.
                        throw new ParseError(e2.getMessage());
                    }
                } catch (Throwable e) {
                    // A partly filled list is frozen before the failure propagates, so entries is
                    // never left as a mutable ArrayList.
                    if ((mutable_bitField0_ & 8) == 8) {
                        entries = Collections.unmodifiableList(entries);
                    }
                    throw e;
                }
            }
            // Same freeze on normal completion. If no entry arrived, entries is still the empty
            // list from initFields.
            if ((mutable_bitField0_ & 8) == 8) {
                entries = Collections.unmodifiableList(entries);
            }
        } catch (Throwable e) {
            // Lets ParseError or any other throwable escape a constructor that declares no checked
            // exceptions.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * These static accessors read or write the fields directly and return the value written. For
     * example, setBitField(b, 6) marks description and kind present.
     */
    public static int setBitField(RemoteBatch batch, int bitField0) {
        batch.bitField0 = bitField0;
        return bitField0;
    }

    public static Object getTitleRef(RemoteBatch batch) {
        return batch.title;
    }

    public static Object setTitleRef(RemoteBatch batch, Object title) {
        batch.title = title;
        return title;
    }

    public static List setEntries(RemoteBatch batch, List entries) {
        batch.entries = entries;
        return entries;
    }

    public static Placement setKind(RemoteBatch batch, Placement kind) {
        batch.kind = kind;
        return kind;
    }

    public static Object getDescriptionRef(RemoteBatch batch) {
        return batch.description;
    }

    public static Object setDescriptionRef(RemoteBatch batch, Object description) {
        batch.description = description;
        return description;
    }

    public static List getEntries(RemoteBatch batch) {
        return batch.entries;
    }

    /**
     * Does not touch bitField0, so every default reads as absent through the has methods.
     */
    public final void initFields() {
        title = "";
        description = "";
        kind = Placement.ORGANIZED_REMOTE;
        entries = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1 and answers true. A stored value other than -1 or 1 answers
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

    public boolean hasTitle() {
        return (bitField0 & 1) == 1;
    }

    /**
     * A cached String is returned directly. Otherwise the ByteString is decoded, and the String is
     * cached only when the bytes are valid UTF-8. Invalid bytes therefore stay intact for
     * reserialization and are decoded again on each call.
     */
    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = getByteString(ref);
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            title = s;
        }
        return s;
    }

    public boolean hasDescription() {
        return (bitField0 & 2) == 2;
    }

    /**
     * Same lazy decode and conditional caching as getTitle.
     */
    public String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = getByteString(ref);
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            description = s;
        }
        return s;
    }

    public boolean hasKind() {
        return (bitField0 & 4) == 4;
    }

    @Override
    public void writeTo(OutputBuffer output) throws IOException {
        // Computes and caches the size before any bytes go out. As a side effect, String text
        // fields are converted to ByteString.
        getSerializedSize();
        // Fields are written in field-number order, and each optional one only when its presence
        // bit is set.
        if ((bitField0 & 1) == 1) {
            output.writeBytes(1, getByteStringTitle());
        }
        if ((bitField0 & 2) == 2) {
            output.writeBytes(2, getByteStringDescription());
        }
        if ((bitField0 & 4) == 4) {
            output.writeEnum(3, kind.number);
        }
        // Every element is written as its own field 4 record. An empty list writes nothing.
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(4, entries.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached size is reused, so it reflects the fields as they stood on the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            size = 0 + OutputBuffer.computeBytesSize(1, getByteStringTitle());
        }
        if ((bitField0 & 2) == 2) {
            size += OutputBuffer.computeBytesSize(2, getByteStringDescription());
        }
        if ((bitField0 & 4) == 4) {
            size += OutputBuffer.computeEnumSize(3, kind.number);
        }
        for (int i = 0; i < entries.size(); i++) {
            size += OutputBuffer.computeMessageSize(4, entries.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Encodes a String title to UTF-8 and stores the ByteString back, so later size and write
     * calls reuse it. A ByteString is returned as is.
     */
    private ByteString getByteStringTitle() {
        Object ref = title;
        if (!(ref instanceof String)) {
            return getByteString(ref);
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        title = b;
        return b;
    }

    private ByteString getByteStringDescription() {
        Object ref = description;
        if (!(ref instanceof String)) {
            return getByteString(ref);
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        description = b;
        return b;
    }

    public static OrganizationBuilder newBuilder() {
        return OrganizationBuilder.newBuilder();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrowUnchecked(e).
        throw (T) e;
    }
}

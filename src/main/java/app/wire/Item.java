/*
 * Holds one record of six text fields plus one int32 count, and converts it to and from a
 * tag-prefixed binary stream. The parsing constructor reads tags until the loop stops, stores each
 * text value as a ByteString and sets one presence bit in bitField0 per field seen. writeTo and
 * getSerializedSize emit only fields whose bit is set, in field-number order. Text fields are held
 * as Object and move between String and ByteString: the decoding getters cache a String,
 * serialization caches a ByteString. The static setters write a field directly, so a value is
 * written only if its bit is also set through setBitField0.
 */
package app.wire;

import com.lanmelor.AbstractMarkerBase;
import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.CoroutineFactory;
import com.lanmelor.ExtendedAdListener;
import com.lanmelor.ItemBuilder;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;
import com.lanmelor.ByteString;

import java.io.IOException;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class Item extends MessageBase implements ExtendedAdListener
{
    
    /**
     * Leaves every field at its Java default, with null text fields and bitField0 of 0;
     * DEFAULT_INSTANCE calls initFields afterwards so its text fields become empty strings.
     */
    public Item(boolean noInit) { }
    
    /**
     * Replaces the whole presence mask instead of OR-ing in one bit. As the parsing constructor
     * assigns them, 1 is label, 2 title, 4 body, 8 author, 16 tag, 32 count and 64 note.
     */
    public static int setBitField0(Item itemParam, int value)
    {
        itemParam.bitField0 = value;
        return value;
    }
    
    /**
     * Returns whichever form is stored, String or ByteString, unlike getNote, which decodes to a
     * String.
     */
    public static Object getRawNote(Item itemParam)
    {
        return itemParam.note;
    }
    
    /**
     * Accepts any Object, but writeTo, getSerializedSize and getNote cast any non-String value to
     * ByteString, so only those two types fit.
     */
    public static Object setNote(Item itemParam, Object value)
    {
        itemParam.note = value;
        return value;
    }
    
    public static int setCount(Item itemParam, int value)
    {
        itemParam.count = value;
        return value;
    }
    
    public static Object getRawLabel(Item itemParam)
    {
        return itemParam.label;
    }
    
    public static Object setLabel(Item itemParam, Object value)
    {
        itemParam.label = value;
        return value;
    }
    
    /**
     * Returns the raw field, which may be a String or ByteString depending on what was last stored
     * or parsed.
     */
    public static Object getTitle(Item itemParam)
    {
        return itemParam.title;
    }
    
    public static Object setTitle(Item itemParam, Object value)
    {
        itemParam.title = value;
        return value;
    }
    
    public static Object getRawBody(Item itemParam)
    {
        return itemParam.body;
    }
    
    public static Object setBody(Item itemParam, Object value)
    {
        itemParam.body = value;
        return value;
    }
    
    public static Object getRawAuthor(Item itemParam)
    {
        return itemParam.author;
    }
    
    public static Object setAuthor(Item itemParam, Object value)
    {
        itemParam.author = value;
        return value;
    }
    
    public static Object getTag(Item itemParam)
    {
        return itemParam.tag;
    }
    
    public static Object setTag(Item itemParam, Object value)
    {
        itemParam.tag = value;
        return value;
    }
    
    /**
     * Creates a new ItemBuilder on every call rather than returning a shared one.
     */
    public static ItemBuilder getDescriptor()
    {
        return ItemBuilder.create();
    }
    
    /**
     * ItemList reads each nested item through this field, so the object stored here decides how
     * items inside a list are parsed.
     */
    public static Parser<Item> PARSER = new CoroutineFactory();
    
    /**
     * Starts from initFields so that absent fields read as empty strings and 0. Each tag is the
     * field number times eight plus the wire type, matching the numbers writeTo passes. For
     * example, 18 is field 2 (title) with wire type 2, and 48 is field 6 (count) with wire type 0.
     * A repeated tag overwrites the earlier value while its bit stays set.
     */
    public Item(CodedInputStream input, ContinuationCallback extensionRegistry, AbstractMarkerBase unused) throws ParseError {
        this.initFields();
        boolean done = false;
        while (!done) {
            try {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the loop, and fields read so far are kept.
                    case 0: {
                        done = true;
                        break;
                    }
                    // Unknown tags are skipped and not kept, so they are lost on re-serialization.
                    // When skipField returns false, parsing stops as it does for tag 0.
                    default: {
                        if (!input.skipField(tag)) done = true;
                        break;
                    }
                    // Text is kept as raw bytes and decoded only when a getter asks, so bytes that
                    // are not valid UTF-8 still go back out unchanged through writeTo.
                    case 10: {
                        this.bitField0 |= 1;
                        this.label = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.bitField0 |= 2;
                        this.title = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.bitField0 |= 4;
                        this.body = input.readBytes();
                        break;
                    }
                    case 34: {
                        this.bitField0 |= 8;
                        this.author = input.readBytes();
                        break;
                    }
                    case 42: {
                        this.bitField0 |= 16;
                        this.tag = input.readBytes();
                        break;
                    }
                    case 48: {
                        this.bitField0 |= 32;
                        // Field 6 is a varint read as a 32-bit int, which is why its tag is 48 and
                        // not the length-delimited 50.
                        this.count = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.bitField0 |= 64;
                        this.note = input.readBytes();
                        break;
                    }
                }
            } catch (ParseError pe) {
                throw pe;
            } catch (IOException ioe) {
                // Any other I/O failure is reported as a ParseError carrying only the message, so
                // callers of this constructor see one exception type.
                throw new ParseError(ioe.getMessage());
            }
        }
    }
    
    /**
     * Delegates to MessageBase with the builder and does not call initFields itself.
     */
    public Item(AbstractMessageBuilder builder, AbstractMarkerBase unused) {
        super(builder);
    }
    
    @Override
    public void writeTo(OutputBuffer output) throws IOException
    {
        // Computing the size first stores ByteString into the String fields when the size is not
        // yet cached. The branches below still convert any String that remains.
        this.getSerializedSize();
        // Each block tests one presence bit, so unset fields are skipped entirely. An empty string
        // whose bit is set is still written as a zero-length field.
        if ((this.bitField0 & 0x1) == 0x1) {
            Object ref = this.label;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.label = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            output.writeBytes(1, bytes);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            Object ref = this.title;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.title = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            output.writeBytes(2, bytes);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            Object ref = this.body;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.body = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            output.writeBytes(3, bytes);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            Object ref = this.author;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.author = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            output.writeBytes(4, bytes);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            Object ref = this.tag;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.tag = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            output.writeBytes(5, bytes);
        }
        // count has no text form, so it is written straight as an int32 with no conversion step.
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeInt32(6, this.count);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            Object ref = this.note;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.note = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            output.writeBytes(7, bytes);
        }
    }
    
    @Override
    public int getSerializedSize()
    {
        // A memoizedSize of -1 means not yet computed; once set, later calls return it without
        // reading the fields again.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Encoding a String here also stores the ByteString back into the field, so the following
        // writeTo finds bytes ready. With bitField0 = 5 (binary 101), only label and body are
        // counted.
        if ((this.bitField0 & 0x1) == 0x1) {
            Object ref = this.label;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.label = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            size += OutputBuffer.computeBytesSize(1, bytes);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            Object ref = this.title;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.title = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            size += OutputBuffer.computeBytesSize(2, bytes);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            Object ref = this.body;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.body = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            size += OutputBuffer.computeBytesSize(3, bytes);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            Object ref = this.author;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.author = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            size += OutputBuffer.computeBytesSize(4, bytes);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            Object ref = this.tag;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.tag = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            size += OutputBuffer.computeBytesSize(5, bytes);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += OutputBuffer.computeInt32Size(6, this.count);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            Object ref = this.note;
            ByteString bytes;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                this.note = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            size += OutputBuffer.computeBytesSize(7, bytes);
        }
        // A size of 0 is cached like any other, so an empty message also skips recomputation.
        this.memoizedSize = size;
        return size;
    }
    
    /**
     * Sets text fields to empty strings and count to 0 but leaves bitField0 alone, so none of
     * these defaults is serialized unless its bit is set.
     */
    public final void initFields()
    {
        this.label = "";
        this.title = "";
        this.body = "";
        this.author = "";
        this.tag = "";
        this.count = 0;
        this.note = "";
    }

    @Override
    public final boolean isInitialized()
    {
        // Caches the answer, with -1 meaning unknown and 1 meaning true. No field is checked, so
        // the first call stores 1 and every call returns true.
        byte isInit = this.memoizedIsInitialized;
        if (isInit != -1) {
            return isInit == 1 ? true : false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }


    /**
     * The parsing constructor ORs in one bit per field read, and the serializers consult only this
     * mask to decide what to emit.
     */
    public int bitField0;
    // String fields hold either a String or its ByteString form and are converted on demand.
    public Object label;
    /**
     * Decodes the bytes as UTF-8 on the first call. The String replaces the ByteString only when
     * the bytes are valid UTF-8, so invalid input keeps its exact bytes for writing and is decoded
     * again on each call.
     */
    public String getLabel()
    {
        Object ref = this.label;
        if (ref instanceof String) {
            return ((String)ref);
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.label = s;
            }
            return s;
        }
    }

    public Object title;


    public Object body;
    /**
     * Follows the same decode-and-cache rule as getLabel, as do getAuthor and getNote.
     */
    public String getBody()
    {
        Object ref = this.body;
        if (ref instanceof String) {
            return ((String)ref);
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.body = s;
            }
            return s;
        }
    }
    public Object author;
    public String getAuthor()
    {
        Object ref = this.author;
        if (ref instanceof String) {
            return ((String)ref);
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.author = s;
            }
            return s;
        }
    }

    /**
     * The parsing constructor's local variable named tag shadows this field, which is why that
     * code must write this.tag.
     */
    public Object tag;

    public int count;

    public Object note;
    public String getNote()
    {
        Object ref = this.note;
        if (ref instanceof String) {
            return ((String)ref);
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.note = s;
            }
            return s;
        }
    }
    
    /**
     * Both caches start at -1 per instance, so each parsed or built message computes them once on
     * first use.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;

    /**
     * Built with the noInit constructor and filled by the static block, so it holds empty strings,
     * count 0 and no presence bits; serializing it writes nothing.
     */
    public static final Item DEFAULT_INSTANCE = new Item(true);

    static {
        DEFAULT_INSTANCE.initFields();
    }
}
